/*
 * Forwards a stored survey to a LiveData chosen by the caller.
 */
package app.sync;

import androidx.lifecycle.MutableLiveData;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireSurvey;

import io.reactivex.functions.Consumer;

/**
 * Passes the league's stored survey to the page's LiveData.
 */
public class SurveyCallback implements Consumer<FireSurvey> {
  public final FootballViewModel viewModel;
  public final MutableLiveData liveData;

  public SurveyCallback(FootballViewModel viewModel, MutableLiveData liveData) {
    this.viewModel = viewModel;
    this.liveData = liveData;
  }

  @Override
  public void accept(FireSurvey value) {
    // setValue must be called on the main thread, so the survey source must deliver there.
    liveData.setValue(value);
  }
}
