// Stand-in for an AdMob internal helper (ads.StartCodeReader): reads a big-endian int at a position.
package ads;

public final class StartCodeReader {
  public static int peekInt(byte[] data, int position) {
    return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
  }
}
