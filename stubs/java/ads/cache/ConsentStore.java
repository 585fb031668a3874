// Stand-in for a Chartboost SDK internal consent store (ads.cache.ConsentStore): only config.
package ads.cache;

public class ConsentStore {
  public AppConfig config = new AppConfig();
}
