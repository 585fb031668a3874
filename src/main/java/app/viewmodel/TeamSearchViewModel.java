/*
 * Gives the team search page one FootballRepository, built with the view model and kept for its
 * lifetime, so searches survive configuration changes.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import api.football.FootballRepository;

/**
 * View model of the team search page; it holds the API repository the searches run on.
 */
public class TeamSearchViewModel extends AndroidViewModel {
  public final FootballRepository repository;

  public TeamSearchViewModel(Application application) {
    super(application);
    repository = new FootballRepository();
  }
}
