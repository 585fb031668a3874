// Stand-in for the Chartboost SDK's internal event tracker (tracking.Tracker): track() records nothing.
package tracking;

public final class Tracker {
  public static void track(Object event) {}
}
