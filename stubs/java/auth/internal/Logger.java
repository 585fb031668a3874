// Stand-in for protobuf's internal new-instance schema (auth.internal.Logger): only the constructor SchemaLoader calls.
package auth.internal;

public class Logger {
}
