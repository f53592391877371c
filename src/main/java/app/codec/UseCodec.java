package app.codec;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the codec class used for the annotated type.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface UseCodec {
    /**
     * The codec class; defaults to {@link ValueCodec}.
     *
     * @return codec class
     */
    Class with() default ValueCodec.class;
}
