/*
 * Dispatches drawer items to MainActivity actions or to dialogs built here, and closes the drawer
 * for every item.
 */
package navigation;

import android.content.DialogInterface;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import app.sync.ConsentChangedListener;
import app.sync.DisablePushListener;
import app.sync.EnablePushListener;

import com.google.android.material.navigation.NavigationView;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;

import popup.ConsentPopup;

/**
 * Handles the drawer menu of MainActivity, then closes the drawer.
 */
public class ScorersClickHandler implements NavigationView.OnNavigationItemSelectedListener {
  public final MainActivity activity;

  public ScorersClickHandler(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onNavigationItemSelected(@NonNull MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.action_drawer_ads) {
      activity.purchaseNoAds();
    } else if (id == R.id.action_drawer_rate) {
      activity.openStoreListing();
    } else if (id == R.id.action_drawer_screen) {
      activity.toggleScreenMode(true);
    } else if (id == R.id.action_drawer_push) {
      // The dialog is created first so DisablePushListener can be given it, and both buttons are
      // attached before show.
      AlertDialog dialog = new AlertDialog.Builder(activity)
          .setTitle(R.string.drawer_push)
          .setMessage(R.string.drawer_push_message)
          .create();
      dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.drawer_push_on),
          new EnablePushListener(activity));
      dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.drawer_push_off),
          new DisablePushListener(activity, dialog));
      dialog.show();
    } else if (id == R.id.action_drawer_privacy) {
      new ConsentPopup(activity, new ConsentChangedListener(activity)).dialog.show();
    }
    // Runs for every id, including ones not matched above.
    activity.drawerLayout.closeDrawer(GravityCompat.START);
    // Returning true marks the item as handled, so the view shows it as selected.
    return true;
  }
}
