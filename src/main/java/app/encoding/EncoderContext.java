package app.encoding;

import java.io.IOException;

/**
 * An interface for putting named values to an output.
 */
public interface EncoderContext {

    /**
     * Puts an object value under the {@code field} key.
     *
     * @param field a field to associate {@code value} with.
     * @param value a value to be associated with {@code field}.
     * @return an encoder context.
     */
    EncoderContext put(FieldDescriptor field, Object value) throws IOException;

    /**
     * Puts a long value under the {@code field} key.
     *
     * @param field a field to associate {@code value} with.
     * @param value a value to be associated with {@code field}.
     * @return an encoder context.
     */
    EncoderContext putLong(FieldDescriptor field, long value) throws IOException;

    /**
     * Puts a boolean value under the {@code name} key.
     *
     * @param name  a name to associate {@code value} with.
     * @param value a value to be associated with {@code name}.
     * @return an encoder context.
     */
    @Deprecated
    EncoderContext putBoolean(String name, boolean value) throws IOException;

    /**
     * Puts an object value under the {@code name} key.
     *
     * @param name  a name to associate {@code value} with.
     * @param value a value to be associated with {@code name}.
     * @return an encoder context.
     */
    @Deprecated
    EncoderContext putObjectByName(String name, Object value) throws IOException;

    /**
     * Puts an int value under the {@code name} key.
     *
     * @param name  a name to associate {@code value} with.
     * @param value a value to be associated with {@code name}.
     * @return an encoder context.
     */
    @Deprecated
    EncoderContext putIntByName(String name, int value) throws IOException;

    /**
     * Puts a long value under the {@code name} key.
     *
     * @param name  a name to associate {@code value} with.
     * @param value a value to be associated with {@code name}.
     * @return an encoder context.
     */
    @Deprecated
    EncoderContext putLongByName(String name, long value) throws IOException;
}
