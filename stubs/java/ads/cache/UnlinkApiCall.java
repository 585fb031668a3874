// Stand-in for a Chartboost SDK internal ConsentManager collaborator (ads.cache.UnlinkApiCall): no members are used.
package ads.cache;

public class UnlinkApiCall {
}
