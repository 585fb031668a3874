/*
 * Builds a geo query from the team's venue and starts a view intent, trying one package first and
 * then any handler; the tracker, when given, records each click.
 */
package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.api.model.TeamInfo;

import com.miravex.sat28tech.footballalmanac.MainActivity;

import tasks.AnalyticsTracker;

/**
 * Team summary's map button: opens the team's venue as a geo search, in Google Maps when it is
 * there, else in any app that handles geo URIs.
 */
public final class MapClickListener implements View.OnClickListener {
  public final TeamInfo team;
  public final MainActivity activity;
  public final AnalyticsTracker tracker;

  public MapClickListener(TeamInfo team, MainActivity activity, AnalyticsTracker tracker) {
    this.team = team;
    this.activity = activity;
    this.tracker = tracker;
  }

  @Override
  public void onClick(View v) {
    // The 0,0 coordinates with q make this a text search; name, address and city are joined with
    // commas, e.g. "geo:0,0?q=Arena,1 Road,City".
    Uri uri = Uri.parse("geo:0,0?q=" + team.venue.venueName + "," + team.venue.venueAddress + "," + team.venue.venueCity);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    intent.setPackage("com.google.android.apps.maps");
    // When no activity matches the pinned package, clearing the package lets any app that handles
    // geo URIs take the intent.
    if (activity.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
      intent.setPackage(null);
    }
    try {
      activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Log.e("footballSMART", "No app available to open location", e);
    }
    if (tracker != null) {
      tracker.logCall("GoogleMap");
    }
  }
}
