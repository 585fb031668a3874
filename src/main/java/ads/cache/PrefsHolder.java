/*
 * Bundles an AppConfig with a SharedPreferences instance so both travel as one value.
 */
package ads.cache;

import android.content.SharedPreferences;

public class PrefsHolder {
    public AppConfig config;
    public SharedPreferences prefs;

    public PrefsHolder(AppConfig config, SharedPreferences prefs) {
        this.config = config;
        this.prefs = prefs;
    }
}
