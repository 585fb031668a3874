/*
 * Delivers a delayed vote by calling the listener with the popup's survey as it is when run.
 */
package popup;

public final class SurveyVoteRunnable implements Runnable {
    public final SurveyPopup popup;
    public final SurveyPopup.SurveyListener callback;
    public SurveyVoteRunnable(SurveyPopup popup, SurveyPopup.SurveyListener callback) {
        this.popup = popup;
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onVoted(popup.survey);
    }
}
