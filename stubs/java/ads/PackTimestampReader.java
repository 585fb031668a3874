// Stand-in for an AdMob internal helper (ads.PackTimestampReader): only what app.dispatch calls; no timestamp is found.
package ads;

import com.google.android.gms.internal.ads.zzakr;

public final class PackTimestampReader {
  public static long readTimestamp(zzakr buffer) {
    return -9223372036854775807L;
  }
}
