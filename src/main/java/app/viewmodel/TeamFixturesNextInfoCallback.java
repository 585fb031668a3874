/*
 * Rx consumer at the end of the stored next-fixtures read; each emitted list replaces
 * nextFixturesLive's value, which LiveData.setValue allows only on the main thread, so delivery
 * must happen there.
 */
package app.viewmodel;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireFixture;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Forwards the team's stored next fixtures to nextFixturesLive.
 */
public class TeamFixturesNextInfoCallback implements Consumer<List<FireFixture>> {
  public final TeamDataViewModel viewModel;

  public TeamFixturesNextInfoCallback(TeamDataViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(List<FireFixture> value) {
    viewModel.nextFixturesLive.setValue(value);
  }
}
