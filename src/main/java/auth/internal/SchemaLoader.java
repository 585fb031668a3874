/*
 * At class init, reflectively creates an optional full-runtime schema, which stays null when that
 * class cannot be created, and always creates a lite Logger.
 */
package auth.internal;

public final class SchemaLoader {
    public static final Logger fullSchema;
    public static final Logger liteSchema;

    static {
        Logger schema = null;
        try {
            // Only Exception is caught, so a missing class or failed constructor leaves fullSchema
            // null.
            schema = (Logger) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // full runtime not available
        }
        fullSchema = schema;
        liteSchema = new Logger();
    }
}
