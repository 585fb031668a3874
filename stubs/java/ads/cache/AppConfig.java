// Stand-in for a Chartboost SDK internal consent map (ads.cache.AppConfig): only entries.
package ads.cache;

import java.util.HashMap;
import java.util.Map;
import privacy.GdprConsent;

public class AppConfig {
  public final Map<String, GdprConsent> entries = new HashMap<>();
}
