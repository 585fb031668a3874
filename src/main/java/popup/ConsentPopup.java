/*
 * Shows a non-cancelable dialog with yes/no radio pairs for ads and analytics, preset from the
 * "MainActivity" shared preferences. Pressing confirm is the only way to close it. Confirm saves
 * both choices, marks consent as given, dismisses the dialog and then notifies the optional
 * listener. Callers get the dialog through the public field and show it themselves.
 */
package popup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.miravex.sat28tech.footballalmanac.R;

/**
 * Dialog that stores the user's ads and analytics consent choice.
 */
public class ConsentPopup {

    public AlertDialog dialog = null;

    public ConsentPopup(final Activity activity, final ConsentListener listener){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        // Without this, back or an outside tap could close the dialog without anything being
        // saved.
        dialogBuilder.setCancelable(false);

        //get reference to layout
        LayoutInflater inflater = (LayoutInflater) activity.getLayoutInflater();
        contentView  = inflater.inflate(R.layout.popup_privacy, null);
        dialogBuilder.setView(contentView);
        dialog = dialogBuilder.create();

        final SharedPreferences preferences = activity.getSharedPreferences("MainActivity", Activity.MODE_PRIVATE);
        // load saved preferences
        boolean consentAds = preferences.getBoolean("ADSCONSENT", true);
        boolean consentAnalytics = preferences.getBoolean("ANALYTICSCONSENT", true);

        ((RadioButton) contentView.findViewById(R.id.radioButton_consent_adsYes)).setChecked(consentAds);
        ((RadioButton) contentView.findViewById(R.id.radioButton_consent_adsNo)).setChecked(!((RadioButton) contentView.findViewById(R.id.radioButton_consent_adsYes)).isChecked());

        ((RadioButton) contentView.findViewById(R.id.radioButton_consent_analyticsYes)).setChecked(consentAnalytics);
        ((RadioButton) contentView.findViewById(R.id.radioButton_consent_analyticsNo)).setChecked(!((RadioButton) contentView.findViewById(R.id.radioButton_consent_analyticsYes)).isChecked());

        Button confirmButton = (Button) contentView.findViewById(R.id.button_consent_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View v) {

                boolean consentAds_new = (((RadioButton) contentView.findViewById(R.id.radioButton_consent_adsYes))).isChecked();
                boolean consentAnalytics_new = (((RadioButton) contentView.findViewById(R.id.radioButton_consent_analyticsYes))).isChecked();

                SharedPreferences.Editor edit=preferences.edit();
                edit.putBoolean("ADSCONSENT", consentAds_new);
                edit.putBoolean("ANALYTICSCONSENT", consentAnalytics_new);
                // Written as true on every confirm, whatever was chosen, next to the two choice
                // values.
                edit.putBoolean("ADSCONSENTGIVEN", true);
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background.
                edit.apply();

                dialog.dismiss();
                if(null!=listener){
                    listener.onConfirmed();
                }
            }
        });
    }


    public final View contentView;


    public interface ConsentListener{
        void onConfirmed ();
    }
}
