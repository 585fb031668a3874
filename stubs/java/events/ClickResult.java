// Stand-in for the Chartboost SDK's click error (events.ClickResult): no members are used.
package events;

public class ClickResult {
}
