// Stand-in for a Play asset delivery internal (packdelivery.PackStateData): a pack's name, status and slices.
package packdelivery;

import java.util.ArrayList;
import java.util.List;

public class PackStateData {
  public final String name;
  public int status;
  public final List<SliceInfo> slices;

  public PackStateData(String name, long version, int status, long totalBytes, ArrayList<SliceInfo> slices, String versionTag) {
    this.name = name;
    this.status = status;
    this.slices = slices;
  }
}
