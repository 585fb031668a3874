/*
 * Receives the remote FireConfigs as an RxJava Consumer and decides whether launch continues. When
 * status is 90, it stores the configs in AppSettings, attaches FootballViewModel to the launch
 * activity, reads the stored notification flag, and starts a consent information update with
 * ConsentState and ConsentOption as its callbacks. Any other status shows a dialog whose only
 * button is handled by ExitDialogListener.
 */
package com.miravex.sat28tech.footballalmanac;

import app.sync.AppSettings;
import app.sync.ExitDialogListener;
import app.sync.FootballViewModel;
import consent.ConsentInfo;
import consent.ConsentParams;
import consent.UserMessagingPlatform;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.functions.Consumer;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireConfigs;

import java.util.Objects;

public class LaunchConfigHandler implements Consumer<Object> {

    /**
     * Provides both launchActivity and activity. The view model, preferences and dialog use
     * launchActivity, while the consent calls use activity.
     */
    public final LeagueRangeListener launchTask;
    public LaunchConfigHandler(LeagueRangeListener launchTask) {
        this.launchTask = launchTask;
    }

    /**
     * The item is cast to FireConfigs at each use. An item of another type throws
     * ClassCastException at the log call, before any state changes.
     */
    @Override
    public void accept(Object configs) {
        Log.w("footballSMART", "---> STATUS: " + ((FireConfigs)configs).status);
        if(((FireConfigs)configs).status == 90){
            // Throws NullPointerException before the configs are stored if AppSettings returns no
            // instance.
            Objects.requireNonNull(AppSettings.getInstance());
            AppSettings.fireConfigs = (FireConfigs)configs;
            // ViewModelProvider returns the FootballViewModel already kept for this activity or
            // creates one, so repeated calls reuse the same model.
            launchTask.launchActivity.viewModel = new ViewModelProvider(launchTask.launchActivity).get(FootballViewModel.class);

            SharedPreferences sharedPref = launchTask.launchActivity.getSharedPreferences("MainActivity", AppCompatActivity.MODE_PRIVATE);
            // The editor is not committed in this method; it is handed to ConsentState along with
            // the preferences.
            @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = sharedPref.edit();
            // If PUSHNOTIFICATIONS was never written, storedConsent defaults to true.
            boolean storedConsent = sharedPref.getBoolean("PUSHNOTIFICATIONS", true);

            // Set tag for under age of consent. false means users are not under age of consent
            ConsentParams.Builder builder = new ConsentParams.Builder();
            builder.tagForUnderAgeOfConsent = false;
            ConsentParams params = new ConsentParams(builder);

            // create instance of ConsentInfo
            ConsentInfo consentInfo;
            consentInfo = UserMessagingPlatform.getConsentInformation(launchTask.activity);

            // Passes this handler, the editor, the preferences and the stored flag into the two
            // callbacks. Nothing else runs in this method after the request.
            consentInfo.requestConsentInfoUpdate(launchTask.activity, params, new ConsentState(this, consentInfo, editor, sharedPref, storedConsent), new ConsentOption(this, storedConsent));
        }else{

            // Built on launchActivity with only a neutral button, so ExitDialogListener is the
            // single way to act on it.
            final AlertDialog dialog = new AlertDialog.Builder(launchTask.launchActivity).create();
            dialog.setTitle(launchTask.launchActivity.getString(R.string.dialog_nostatusenabled_title));
            dialog.setMessage(launchTask.launchActivity.getString(R.string.dialog_nostatusenabled_message));
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, launchTask.launchActivity.getString(R.string.dialog_neutralbutton), new ExitDialogListener(this));
            dialog.show();

        }

    }
}
