// Stand-in for a Chartboost SDK internal image request (imagecache.ImageRequest): only what ads.cache.CachedImageView uses.
package imagecache;

import android.graphics.Bitmap;
import java.io.File;

public class ImageRequest {
  public Entry entry;

  public boolean isAvailable() {
    return entry != null;
  }

  public static class Entry {
    public final Object lock = new Object();
    public Bitmap bitmap;
    public File file;
    public String source;
    public int sampleSize;
  }
}
