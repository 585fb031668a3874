// Stand-in for a Chartboost SDK internal download completion (ads.cache.Completion): no members are used.
package ads.cache;

public class Completion {
}
