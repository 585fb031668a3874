/*
 * Exit button handler: the click first goes to Chartboost.c(), and only when that returns false
 * does ExitConfirmDialog open, whose confirm ends the process.
 */
package app.viewmodel;

import android.view.View;

import com.chartboost.sdk.Chartboost;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.UI.Search.SearchTeamFragment;

import popup.ExitConfirmDialog;

/**
 * EXIT button of the team search page, as on the other pages: unless Chartboost takes the back
 * press, it asks for confirmation and then ends the process.
 */
public class TeamSearchHelper implements View.OnClickListener {
  public final SearchTeamFragment fragment;

  public TeamSearchHelper(SearchTeamFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // When Chartboost.c() returns true the click does nothing more and no dialog opens.
    if (Chartboost.c())
      return;
    // requireActivity throws if the fragment is detached, and the cast needs the fragment to be
    // hosted by MainActivity.
    new ExitConfirmDialog((MainActivity) fragment.requireActivity(), new ExitConfirmDialog.ExitConfirmListener() {
      @Override
      public void onConfirm() {
        // Ends the whole process, not just the activity.
        System.exit(0);
      }
    }).dialog.show();
  }
}
