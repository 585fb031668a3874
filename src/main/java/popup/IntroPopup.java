/*
 * Shows a non-cancelable first-step privacy dialog with two buttons. The yes button stores both
 * consents as true and marks consent as given, using the same preference file and keys as the
 * consent dialog. The other button writes nothing and hands over to the listener, so the caller
 * can show the detailed choice. Both paths dismiss the dialog before calling the optional
 * listener.
 */
package popup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.miravex.sat28tech.footballalmanac.R;

/**
 * Intro privacy dialog: accept all consents or open the detailed consent choice.
 */
public class IntroPopup {

    public AlertDialog dialog;

    public IntroPopup(final Activity activity, final IntroListener listener){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setCancelable(false);

        //get reference to layout
        LayoutInflater inflater = (LayoutInflater) activity.getLayoutInflater();
        contentView  = inflater.inflate(R.layout.popup_privacy_intro, null);
        dialogBuilder.setView(contentView);
        dialog = dialogBuilder.create();

        final SharedPreferences preferences =activity.getSharedPreferences("MainActivity", Activity.MODE_PRIVATE);

        Button ownChoiceBtn = (Button) contentView.findViewById(R.id.button_popupIntro_options);
        Button yesBtn = (Button) contentView.findViewById(R.id.button_popupIntro_yes);

        yesBtn.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor edit=preferences.edit();
                edit.putBoolean("ADSCONSENT", true);
                edit.putBoolean("ANALYTICSCONSENT", true);
                edit.putBoolean("ADSCONSENTGIVEN", true);
                // All three keys go through one editor, so they are applied together.
                edit.apply();

                dialog.dismiss();
                if(null!=listener){
                    listener.onChoose();
                }
            }
        });

        ownChoiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is written on this path, so ADSCONSENTGIVEN keeps whatever value it had.
                dialog.dismiss();
                if(null!=listener){
                    listener.onOwnChoise();
                }
            }
        });
    }


    public final View contentView;


    public interface IntroListener{
        void onChoose();
        /**
         * Called after the own-choice button, when no preference has been changed.
         */
        void onOwnChoise();
    }
}
