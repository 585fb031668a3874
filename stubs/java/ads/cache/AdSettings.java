// Stand-in for a Chartboost SDK internal (ads.cache.AdSettings, banner settings): no members are used.
package ads.cache;

public class AdSettings {
}
