/*
 * Shows the bitmap held by an ImageRequest, decoding it from its cached file on first use and
 * keeping it on the request's entry for later views. loadImage ignores null or unavailable
 * requests and the request it already shows. setImageBitmap forgets the remembered request, so a
 * later loadImage call with that same request draws it again.
 */
package ads.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.chartboost.sdk.Libraries.CBLogging;

import java.io.File;

import imagecache.FileCache;
import imagecache.ImageRequest;

public class CachedImageView extends ImageView {
  /**
   * The last request drawn, compared by identity so the same request is not decoded and set twice.
   */
  public ImageRequest imageRequest = null;

  public CachedImageView(Context context) {
    super(context);
  }

  public void loadImage(ImageRequest imageRequest) {
    if (imageRequest != null && imageRequest.isAvailable()) {
      if (this.imageRequest == imageRequest) {
        return;
      }
      this.imageRequest = imageRequest;
      ImageRequest.Entry entry = imageRequest.entry;
      Bitmap bitmap = null;
      byte[] readFile = null;
      // With no entry, the bitmap stays null and an empty BitmapDrawable is still set.
      if (entry != null) {
        Bitmap d = entry.bitmap;
        if (d == null) {
          File file = entry.file;
          // The file is read under the entry's lock, so this read is serialized with other code
          // that locks the same entry.
          synchronized (entry.lock) {
            if (file != null) {
              try {
                readFile = FileCache.readFile(file);
              } catch (Exception e) {
                CBLogging.a("FileCache", "Error loading cache from disk", e);
              }
            }
          }

          if (readFile != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(readFile, 0, readFile.length, options);
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inJustDecodeBounds = false;
            options2.inDither = false;

            options2.inPurgeable = true;
            options2.inInputShareable = true;
            // This is a 32 KB scratch buffer for the decoder.
            options2.inTempStorage = new byte[32768];
            options2.inSampleSize = 1;
            // retries with a doubled sample size while decoding runs out of memory
            while (options2.inSampleSize < 32) {
              try {
                // Each OutOfMemoryError doubles the sample size: 1, 2, 4, 8, 16. After a failure
                // at 16 the size becomes 32, the loop exits with the bitmap still unset, and no
                // exception is thrown.
                entry.bitmap = BitmapFactory.decodeByteArray(readFile, 0, readFile.length, options2);
              } catch (OutOfMemoryError e2) {
                CBLogging.a("MemoryBitmap", "OutOfMemoryError suppressed - trying larger sample size", e2);
                options2.inSampleSize *= 2;
                continue;
              } catch (Exception e3) {
                CBLogging.a("MemoryBitmap", "Exception raised decoding bitmap", e3);
              }
              // A null decode, including one after a non-memory exception, deletes the cached file
              // and throws, naming the entry's source.
              if (entry.bitmap == null) {
                entry.file.delete();
                throw new RuntimeException("Unable to decode " + entry.source);
              }
              break;
            }
            // Records the sample size that succeeded; for example, two memory failures leave 4.
            entry.sampleSize = options2.inSampleSize;
          } else {
            CBLogging.b("MemoryBitmap", "decode() - bitmap not found");
          }
        }
        bitmap = entry.bitmap;
      }

      BitmapDrawable drawable = new BitmapDrawable(bitmap);
      setImageDrawable(drawable);
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
  }

  @Override
  public void setImageBitmap(Bitmap bitmap) {
    // Forgetting the request means a later loadImage call with the previous request is not
    // skipped.
    this.imageRequest = null;
    BitmapDrawable drawable = new BitmapDrawable(bitmap);
    setImageDrawable(drawable);
  }
}
