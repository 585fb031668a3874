package handlers;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireRepository;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Subscribe source of FireRepository that reads the leagues.
 */
public final class AssistersClickHandler implements ObservableOnSubscribe {
  public final FireRepository repository;

  public AssistersClickHandler(FireRepository repository) {
    this.repository = repository;
  }

  @Override
  public void subscribe(ObservableEmitter emitter) {
    FireRepository.callGetLeagues(repository, emitter);
  }
}
