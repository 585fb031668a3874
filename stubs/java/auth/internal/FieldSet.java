// Stand-in for protobuf's internal FieldSet (auth.internal.FieldSet): no members are used.
package auth.internal;

public final class FieldSet<T> {
}
