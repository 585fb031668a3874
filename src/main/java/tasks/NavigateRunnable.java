/*
 * Holds a NavController and directions and navigates when run. The caller picks the thread and the
 * delay, and navigate acts on the controller's state at that later moment.
 */
package tasks;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

/**
 * Navigates when run; posted with a delay after an interstitial ad has been launched.
 */
public final class NavigateRunnable implements Runnable {
  public final NavController navController;
  public final NavDirections directions;

  public NavigateRunnable(NavController navController, NavDirections directions) {
    this.navController = navController;
    this.directions = directions;
  }

  @Override
  public void run() {
    navController.navigate(directions);
  }
}
