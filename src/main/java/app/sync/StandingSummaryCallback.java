/*
 * Forwards a stored standing summary to a LiveData chosen by the caller, so one callback class
 * serves any page field.
 */
package app.sync;

import androidx.lifecycle.MutableLiveData;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireStandingSummary;

import io.reactivex.functions.Consumer;

/**
 * Passes the league's stored standing summary to the page's LiveData.
 */
public class StandingSummaryCallback implements Consumer<FireStandingSummary> {
  public final FootballViewModel viewModel;
  public final MutableLiveData liveData;

  public StandingSummaryCallback(FootballViewModel viewModel, MutableLiveData liveData) {
    this.viewModel = viewModel;
    this.liveData = liveData;
  }

  @Override
  public void accept(FireStandingSummary value) {
    // setValue requires the main thread, so the source must deliver there.
    liveData.setValue(value);
  }
}
