/*
 * Handles a tap that reloads the current round's fixtures, limited by the same refresh counter as
 * the date refresh. Each tap raises REFRESHES_OVERALL. Without the NOADS flag, a count read at or
 * above maxNumRefreshes shows a RefreshDialog that offers purchaseNoAds. Otherwise it asks the
 * view model to reload round fixtures and shows the round progress bar when a reload starts. It
 * then logs the refresh and calls handleAdLaunch(5).
 */
package app.rounds;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import app.sync.AppSettings;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireConfigs;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;
import com.miravex.sat28tech.footballalmanac.UI.Round.ManagerRoundsFragment;

import tasks.AnalyticsTracker;

import java.util.Objects;

import popup.RefreshDialog;

public class RefreshClickListener implements View.OnClickListener {

   public final ManagerRoundsFragment fragment;

    public RefreshClickListener(ManagerRoundsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        boolean subscribed = fragment.getActivity().getPreferences(Context.MODE_PRIVATE).getBoolean("NOADS", false);
        //increase number of refreshes overall
        int refreshes = fragment.preferences.getInt("REFRESHES_OVERALL", 0);
        // The increment is stored even when the dialog then blocks the refresh.
        fragment.preferencesEditor.putInt("REFRESHES_OVERALL", refreshes + 1);
        fragment.preferencesEditor.apply();
        Objects.requireNonNull(AppSettings.getInstance());
        FireConfigs config = AppSettings.fireConfigs;
        if (!subscribed && refreshes >= config.maxNumRefreshes)
            new RefreshDialog((MainActivity) fragment.getActivity(), new RefreshDialog.RefreshDialogListener() {
                @Override
                public void onConfirm() {
                    ((MainActivity) fragment.getActivity()).purchaseNoAds();
                }
            }).dialog.show();
        else {
            // requireView throws IllegalStateException when the fragment's view has not been
            // created.
            ProgressBar progressBar = fragment.requireView().findViewById(R.id.progressBar_Round);
            boolean reloadFixtures = fragment.viewModel.loadRoundFixtures("");
            // The bar is only made visible here; this method never hides it.
            if (reloadFixtures) progressBar.setVisibility(View.VISIBLE);
            AnalyticsTracker appInstance = MainActivity.instance.appInstance;
            if (appInstance != null) {


                appInstance.logCall("RefreshRound");
            }
            ((MainActivity) fragment.getActivity()).handleAdLaunch(5);
        }
    }
}
