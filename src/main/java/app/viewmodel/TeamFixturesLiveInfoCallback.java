/*
 * Rx consumer at the end of the stored live-fixtures read; each emitted list replaces
 * liveFixturesLive's value, and LiveData.setValue needs the main thread, so the subscription must
 * deliver there.
 */
package app.viewmodel;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireFixture;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Forwards the team's stored live fixtures to liveFixturesLive.
 */
public class TeamFixturesLiveInfoCallback implements Consumer<List<FireFixture>> {
  public final TeamDataViewModel viewModel;

  public TeamFixturesLiveInfoCallback(TeamDataViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(List<FireFixture> value) {
    viewModel.liveFixturesLive.setValue(value);
  }
}
