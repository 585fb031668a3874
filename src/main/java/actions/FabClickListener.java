/*
 * Counts every refresh tap in the fragment's preferences. The count from before the tap decides
 * between reloading the fixtures and showing the purchase dialog, and subscribers always reload.
 */
package actions;

import android.content.Context;
import android.view.View;

import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.UI.Other.OtherTodayFragment;

import app.sync.AppSettings;
import popup.RefreshDialog;

/**
 * Refresh button of the today page: reloads the matches of the three days and the live ones, or
 * offers the no-ads purchase once the free refreshes are used up.
 */
public class FabClickListener implements View.OnClickListener {
  public final OtherTodayFragment fragment;

  public FabClickListener(OtherTodayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // NOADS is read from the activity's own preferences, not from fragment.prefs.
    boolean subscribed = fragment.getActivity().getPreferences(Context.MODE_PRIVATE).getBoolean("NOADS", false);
    // The counter rises on every tap, subscribed or not, but the check uses the old value. With
    // maxNumRefreshes 3, stored counts 0, 1 and 2 reload, and the tap that finds 3 opens the
    // dialog.
    int refreshes = fragment.prefs.getInt("REFRESHES_OVERALL", 0);
    fragment.prefsEditor.putInt("REFRESHES_OVERALL", refreshes + 1).apply();
    // Because of the short-circuit, fireConfigs is read only for non-subscribers, and it must
    // already be stored by then.
    if (!subscribed && refreshes >= AppSettings.getInstance().getFireConfigs().maxNumRefreshes) {
      new RefreshDialog((MainActivity) fragment.getActivity(), new RefreshDialog.RefreshDialogListener() {
        @Override
        public void onConfirm() {
          ((MainActivity) fragment.getActivity()).purchaseNoAds();
        }
      }).dialog.show();
    } else {
      fragment.loadFixturesForDates();
    }
  }
}
