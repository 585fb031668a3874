/*
 * Picks one of two FireRepository reads by kind each time it is subscribed, and hands the emitter
 * on so the repository emits the result.
 */
package app.api.model;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireRepository;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Subscribe source of FireRepository: kind 0 reads the countries, kind 1 the rule status.
 */
public final class CountriesOnSubscribe implements ObservableOnSubscribe {
  public final FireRepository repository;
  public final int kind;

  public CountriesOnSubscribe(FireRepository repository, int kind) {
    this.repository = repository;
    this.kind = kind;
  }

  @Override
  public void subscribe(ObservableEmitter emitter) {
    if (kind == 0) {
      FireRepository.callGetCountries(repository, emitter);
    } else {
      FireRepository.callGetRuleStatus(repository, emitter);
    }
  }
}
