package app.codec;

/**
 * Custom codec for a specific type, referenced from {@link UseCodec}.
 */
public interface ValueCodec {
    void serialize(app.stream.ValueWriter output, Object value);

    Object deserialize(app.stream.ValueReader input);

    app.descriptor.ValueDescriptor getDescriptor();
}
