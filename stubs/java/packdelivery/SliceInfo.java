// Stand-in for a Play asset delivery internal (packdelivery.SliceInfo): one slice of a pack.
package packdelivery;

import java.util.ArrayList;
import java.util.List;

public class SliceInfo {
  public final String id;
  public final List<SliceChunk> chunks;

  public SliceInfo(String id, String hash, long size, ArrayList<SliceChunk> chunks, int compressionFormat, int patchFormat) {
    this.id = id;
    this.chunks = chunks;
  }
}
