// Stand-in for protobuf's internal decode registers (decoding.DecodeRegisters): no members are used.
package decoding;

public final class DecodeRegisters {
}
