/*
 * Unchecked argument exception for codec failures, with an optional underlying cause.
 */
package app.codec;

public class CodecException extends IllegalArgumentException {
    public CodecException(String message) {
        super(message);
    }

    public CodecException(String message, Throwable cause){super(message, cause);}
}
