package app.api.model;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireRepository;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Subscribe source of FireRepository that reads the seasons.
 */
public final class RedCardsClickHandler implements ObservableOnSubscribe {
  public final FireRepository repository;

  public RedCardsClickHandler(FireRepository repository) {
    this.repository = repository;
  }

  @Override
  public void subscribe(ObservableEmitter emitter) {
    FireRepository.callGetSeasons(repository, emitter);
  }
}
