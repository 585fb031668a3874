/*
 * Shows a non-cancelable survey dialog with a vote button, a cancel button and a native ad slot.
 * Voting adds one to the chosen option's count in the shared survey object. It then passes that
 * survey to the listener, either at once or half a second later when the activity launches an ad.
 * The caller must set survey and selectedOption before a vote, as the click handler reads both.
 */
package popup;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.google.android.ads.nativetemplates.TemplateView;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireSurvey;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;

import tasks.AnalyticsTracker;

public class SurveyPopup {

    public final View contentView;
    public FireSurvey.SurveyOptions selectedOption;
    public FireSurvey survey;

    public AlertDialog dialog;

    public SurveyPopup(final MainActivity activity, final SurveyListener listener){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setCancelable(false);

        //get reference to layout
        LayoutInflater inflater = (LayoutInflater) activity.getLayoutInflater();
        contentView = inflater.inflate(R.layout.popup_survey, null);
        dialogBuilder.setView(contentView);
        dialog =dialogBuilder.create();

        Button yesBtn=(Button) contentView.findViewById(R.id.button_popupvote_vote);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                if(null!=listener){

                    // Options are matched by optionId. Only the first match is incremented, and if
                    // none matches the counts stay as they were.
                    for( FireSurvey.SurveyOptions opt:survey.options){
                        if(opt.optionId.equals(selectedOption.optionId)){
                            opt.currentValue=opt.currentValue+1;
                            break;
                        }
                    }
                    // When handleAdLaunch returns true, onVoted is delayed by 500 ms through
                    // SurveyVoteRunnable on a handler bound to the current thread's looper.
                    // Otherwise it runs at once.
                    if(activity.handleAdLaunch(99)){

                        new Handler().postDelayed(new SurveyVoteRunnable(SurveyPopup.this,listener),500);
                    }else {
                        listener.onVoted(survey);
                    }

                    AnalyticsTracker analytics=activity.appInstance;
                    if(null!=analytics){
                        analytics.logCall("PopupSurveyYes");
                    }

                }
            }
        });

        Button noBtn=(Button) contentView.findViewById(R.id.button_popupvote_cancel);
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses and logs; the listener is not called.
                dialog.dismiss();
                AnalyticsTracker analytics=activity.appInstance;
                if(null!=analytics){
                    analytics.logCall("PopupSurveyNo");
                }
            }
        });


        TemplateView templateView=(TemplateView) contentView.findViewById(R.id.nativeTemplate_survey);
        // The template is shown only when loadNativeAd reports success, else removed from the
        // layout.
        boolean nativeAd=activity.loadNativeAd(templateView,3);

        if(!nativeAd) {
            templateView.setVisibility(View.GONE);
        }else{
            templateView.setVisibility(View.VISIBLE);
        }
    }


    public interface SurveyListener{

        void onVoted (FireSurvey survey);
    }
}
