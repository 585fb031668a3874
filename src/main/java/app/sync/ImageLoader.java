/*
 * Loads a remote image into a view through the shared Picasso instance, and the load finishes
 * asynchronously after load returns.
 */
package app.sync;

import android.app.Activity;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public final class ImageLoader {
  /**
   * Loads the image at url (a country or league flag) into view. The activity is the screen the
   * view belongs to.
   */
  public static void load(Activity activity, String url, ImageView view) {
    Picasso.get().load(url).into(view);
  }
}
