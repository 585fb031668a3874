/*
 * Consumer that puts each emitted TeamSquad into teamStatisticsLive; LiveData.setValue needs the
 * main thread, so the source must deliver there.
 */
package app.viewmodel;

import app.api.model.TeamSquad;

import io.reactivex.functions.Consumer;

/**
 * Forwards the team's squad to teamStatisticsLive.
 */
public class ViewModelConsumer implements Consumer<TeamSquad> {
  public final TeamDataViewModel viewModel;

  public ViewModelConsumer(TeamDataViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(TeamSquad value) {
    viewModel.teamStatisticsLive.setValue(value);
  }
}
