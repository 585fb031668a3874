/*
 * Rx consumer at the end of the stored last-fixtures read; each emitted list replaces
 * lastFixturesLive's value, and since LiveData.setValue must run on the main thread, the
 * subscription has to deliver there.
 */
package app.viewmodel;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireFixture;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Forwards the team's stored last fixtures to lastFixturesLive.
 */
public class TeamFixturesLastInfoCallback implements Consumer<List<FireFixture>> {
  public final TeamDataViewModel viewModel;

  public TeamFixturesLastInfoCallback(TeamDataViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(List<FireFixture> value) {
    viewModel.lastFixturesLive.setValue(value);
  }
}
