package app.api.model;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireRepository;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Subscribe source of FireRepository that reads the configs.
 */
public final class ConfigsOnSubscribe implements ObservableOnSubscribe {
  public final FireRepository repository;

  public ConfigsOnSubscribe(FireRepository repository) {
    this.repository = repository;
  }

  @Override
  public void subscribe(ObservableEmitter emitter) {
    FireRepository.callGetConfigs(repository, emitter);
  }
}
