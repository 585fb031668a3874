/*
 * Opens the venue's location in a maps app when clicked and then logs the call to analytics. It
 * tries the Google Maps package first and falls back to any app that handles the view intent.
 */
package popup;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.api.model.Venue;

import com.miravex.sat28tech.footballalmanac.MainActivity;

import tasks.AnalyticsTracker;

public final class OpenMapClickListener implements View.OnClickListener {
    public final TeamPopup popup;
    public final Venue venue;

    public OpenMapClickListener(TeamPopup popup, Venue venue) {
        this.popup = popup;
        this.venue = venue;
    }

    @Override
    public final void onClick(View v) {
        // Uses the geo URI query form with name, address and city joined by commas, e.g.
        // "geo:0,0?q=Stadium,Main Road,Town".
        Uri uri = Uri.parse("geo:0,0?q=" + venue.venueName + "," + venue.venueAddress + "," + venue.venueCity);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.setPackage("com.google.android.apps.maps");
        if (popup.activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            popup.activity.startActivity(intent);
        } else {
            // maps app not installed: let the system pick a handler
            Log.e("footballSMART", "Youtube not available");
            // Clearing the package lets the system resolve any handler. If there is none,
            // startActivity throws and the exception is only logged.
            intent.setPackage(null);
            try {
                popup.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("footballSMART", "No app available to open location", e);
            }
        }

        // Logging happens whether or not a map was opened, and analytics comes from the static
        // MainActivity.instance.
        AnalyticsTracker analytics = MainActivity.instance.appInstance;
        if (null != analytics) {
            analytics.logCall("GoogleMap");
        }
    }
}
