/*
 * Gives the player search page one FootballRepository, built with the view model and kept for its
 * lifetime, so searches share it across configuration changes.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import api.football.FootballRepository;

/**
 * View model of the player search page; it holds the API repository the searches run on.
 */
public class PlayerSearchViewModel extends AndroidViewModel {
  public final FootballRepository repository;

  public PlayerSearchViewModel(Application application) {
    super(application);
    repository = new FootballRepository();
  }
}
