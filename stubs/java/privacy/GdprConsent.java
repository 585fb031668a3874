// Stand-in for the Chartboost SDK's data use consent as ads.cache.ConsentManager reads it (privacy.GdprConsent): its
// standard's name and its value.
package privacy;

public class GdprConsent {
  public final String standardName;
  public final String value;

  public GdprConsent(String standardName, String value) {
    this.standardName = standardName;
    this.value = value;
  }

  public String getStandardName() {
    return standardName;
  }

  public String getValue() {
    return value;
  }
}
