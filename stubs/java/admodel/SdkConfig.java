// Stand-in for a Chartboost SDK internal config (admodel.SdkConfig): only PrivacyStandards.names.
package admodel;

import java.util.HashSet;

public class SdkConfig {
  public static class PrivacyStandards {
    public HashSet<String> names;
  }
}
