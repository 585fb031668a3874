/*
 * Rx consumer at the end of the stored season-fixtures read; each emitted list replaces
 * teamFixturesLive's value, and because of LiveData.setValue it must be delivered on the main
 * thread.
 */
package app.viewmodel;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireFixture;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Forwards the team's stored league-season fixtures to teamFixturesLive.
 */
public class TeamInfoCallback implements Consumer<List<FireFixture>> {
  public final TeamDataViewModel viewModel;

  public TeamInfoCallback(TeamDataViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(List<FireFixture> value) {
    viewModel.teamFixturesLive.setValue(value);
  }
}
