/*
 * Last step of the stored statistics read: each emitted TeamSeasonDetails replaces teamLive's
 * value, so delivery must happen on the main thread for LiveData.setValue.
 */
package app.viewmodel;

import com.miravex.sat28tech.footballalmanac.FIREBASE.TeamSeasonDetails;

import io.reactivex.functions.Consumer;

/**
 * Forwards the stored team statistics to teamLive.
 */
public class TeamStatisticsInfoCallback implements Consumer<TeamSeasonDetails> {
  public final TeamDataViewModel viewModel;

  public TeamStatisticsInfoCallback(TeamDataViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(TeamSeasonDetails value) {
    viewModel.teamLive.setValue(value);
  }
}
