// Stand-in for a Chartboost SDK internal dimming view (ads.cache.ScrimView): a plain view with the paint SlidingBannerView sets.
package ads.cache;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

public class ScrimView extends View {
  public final Paint paint = new Paint();

  public ScrimView(Context context) {
    super(context);
  }
}
