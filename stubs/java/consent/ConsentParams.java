// Stand-in for the UMP SDK's ConsentRequestParameters: the parameters of a consent info update.
package consent;

public class ConsentParams {
  public final boolean tagForUnderAgeOfConsent;

  public ConsentParams(Builder builder) {
    tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
  }

  public static class Builder {
    public boolean tagForUnderAgeOfConsent;
  }
}
