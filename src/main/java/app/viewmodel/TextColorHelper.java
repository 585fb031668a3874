/*
 * Consumer that ends the stored coach read by putting each emitted FireCoach into coachLive, so it
 * must be delivered on the main thread.
 */
package app.viewmodel;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCoach;

import io.reactivex.functions.Consumer;

/**
 * Forwards the team's stored coach to coachLive.
 */
public class TextColorHelper implements Consumer<FireCoach> {
  public final TeamDataViewModel viewModel;

  public TextColorHelper(TeamDataViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(FireCoach value) {
    viewModel.coachLive.setValue(value);
  }
}
