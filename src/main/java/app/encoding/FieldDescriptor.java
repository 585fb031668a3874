/*
 * Describes one named field plus a map of extra properties keyed by class; two descriptors are
 * equal only when both their names and their property maps are equal.
 */
package app.encoding;

import java.util.Collections;
import java.util.Map;

/**
 * Field's meta-data.
 */
public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    /**
     * Keeps the given map reference as it is, so later changes to that map show up in equals and
     * hashCode. A null name or map makes equals and hashCode throw NullPointerException.
     */
    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Creates a {@code FieldDescriptor} with given name and no properties.
     *
     * @param name field's name
     * @return {@code FieldDescriptor}.
     */
    public static FieldDescriptor of(String name) {
        // Collections.emptyMap is immutable, so nothing can be added to the properties of such a
        // descriptor.
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FieldDescriptor)) return false;
        FieldDescriptor that = (FieldDescriptor) o;
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        // Combines the same two parts that equals compares, so equal descriptors have equal
        // hashes.
        result = 31 * result + properties.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints only the property values, not their class keys.
        return "FieldDescriptor{"
                + "name=" + name
                + ", properties=" + properties.values()
                + "}";
    }
}
