// Stand-in for a Chartboost SDK internal ad root view (ads.cache.AdRootLayout): the layout and its contentView.
package ads.cache;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdRootLayout extends RelativeLayout {
  public RelativeLayout contentView;

  public AdRootLayout(Context context) {
    super(context);
  }
}
