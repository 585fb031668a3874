// Stand-in for an AdMob internal (ads.PlayerMessageSender, delivers ExoPlayer-style messages): only what app.dispatch calls.
package ads;

import com.google.android.gms.internal.ads.zzio;
import com.google.android.gms.internal.ads.zzlx;

public final class PlayerMessageSender {
  public static void deliver(zzlx message) throws zzio {}
}
