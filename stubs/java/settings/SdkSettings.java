// Stand-in for a Chartboost SDK internal settings holder (settings.SdkSettings): no members are used.
package settings;

public class SdkSettings {
}
