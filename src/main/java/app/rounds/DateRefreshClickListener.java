/*
 * Handles a tap that refreshes fixtures around the current date. Each tap first raises the
 * REFRESHES_OVERALL counter in the fragment's preferences. Unless the activity's NOADS preference
 * is true, a count already at or above the remote config's maxNumRefreshes shows a RefreshDialog,
 * whose confirm calls purchaseNoAds, instead of refreshing. Otherwise it resubscribes a
 * FixtureSync to the league's rule fixtures and asks the fragment's view model to load fixtures
 * for yesterday, today and tomorrow. In that case it also logs the refresh.
 */
package app.rounds;

import android.content.Context;
import android.view.View;

import app.sync.AppSettings;
import app.sync.FixtureSync;
import app.sync.FootballViewModel;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireConfigs;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.UI.Round.ManagerRoundsFragment;

import tasks.AnalyticsTracker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import popup.RefreshDialog;

public class DateRefreshClickListener implements View.OnClickListener {
  public final ManagerRoundsFragment fragment;

    public DateRefreshClickListener(ManagerRoundsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        // NOADS is read from the activity's private preferences, a separate store from the
        // fragment's preferences that hold the refresh counter.
        boolean subscribed=fragment.getActivity().getPreferences(Context.MODE_PRIVATE).getBoolean("NOADS", false);
        int refreshes= fragment.preferences.getInt("REFRESHES_OVERALL",0);
        // The comparison below uses the count as read before this increment, and the counter grows
        // even when the dialog is shown. With maxNumRefreshes 3, stored counts 0, 1 and 2 refresh,
        // and the fourth tap, reading 3, shows the dialog.
        fragment.preferencesEditor.putInt("REFRESHES_OVERALL",refreshes + 1).apply();
        // Throws NullPointerException when no AppSettings instance exists, before the static
        // fireConfigs field is read.
        Objects.requireNonNull(AppSettings.getInstance());
        FireConfigs config = AppSettings.fireConfigs;
        if (!subscribed&&(refreshes>=config.maxNumRefreshes)){
            RefreshDialog refreshDialog = new RefreshDialog((MainActivity) fragment.getActivity(), new RefreshDialog.RefreshDialogListener() {
                @Override
                public void onConfirm() {
                    ((MainActivity)fragment.getActivity()).purchaseNoAds();
                }
            });
            refreshDialog.dialog.show();
        }
        else{
            //reload fixtures for today, tomorrow and yesterday
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // SimpleDateFormat uses the default locale and the default time zone, so the three
            // date strings follow the device's local calendar day.
            Date today = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(today);
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            Date tomorrow = calendar.getTime();
            // The calendar is reset to today before subtracting; without this, yesterday would be
            // computed from tomorrow and land on today.
            calendar.setTime(today);
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            Date yesterday = calendar.getTime();
            String todayText = format.format(today);
            String tomorrowText = format.format(tomorrow);
            String yesterdayText = format.format(yesterday);
            // Both values are checked for null because the calls below unbox them to int. If
            // either is missing, no fixtures are loaded but the refresh is still logged.
            if (fragment.viewModel.leagueIdLive.getValue() != null && fragment.viewModel.seasonLive.getValue() != null) {
                FootballViewModel viewModel = fragment.viewModel;
                int leagueId = viewModel.leagueIdLive.getValue();
                viewModel.repository.getRuleFixturesLiveObservable(leagueId, false).subscribe(new FixtureSync(viewModel, leagueId));
                // The last argument is each date's day offset from today: 0 for today, 1 for
                // tomorrow, -1 for yesterday.
                viewModel.loadFixturesForDate(viewModel.leagueIdLive.getValue(), viewModel.seasonLive.getValue(), todayText, 0);
                viewModel.loadFixturesForDate(viewModel.leagueIdLive.getValue(), viewModel.seasonLive.getValue(), tomorrowText, 1);
                viewModel.loadFixturesForDate(viewModel.leagueIdLive.getValue(), viewModel.seasonLive.getValue(), yesterdayText, -1);
            }
            AnalyticsTracker appInstance = MainActivity.instance.appInstance;
            // Logging is skipped when MainActivity's appInstance is null.
            if (appInstance != null) {
               

                appInstance.logCall("RefreshDateFixtures");
            }
       }
    }
}
