// Stand-in for a Play asset delivery internal (packdelivery.SliceChunk): one chunk and whether it is available.
package packdelivery;

public class SliceChunk {
  public boolean available;

  public SliceChunk(boolean available) {
    this.available = available;
  }
}
