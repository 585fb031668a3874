// Stand-in for protobuf's internal field Writer (auth.internal.Writer): no members are used.
package auth.internal;

public interface Writer {
}
