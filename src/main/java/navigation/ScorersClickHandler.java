package navigation;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;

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
    if (item.getItemId() == R.id.action_drawer_ads) {
      activity.purchaseNoAds();
    }
    activity.drawerLayout.closeDrawer(GravityCompat.START);
    return true;
  }
}
