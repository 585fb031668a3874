/*
 * Sends one id-based query to one of twelve FireRepository calls, chosen by kind each time it is
 * subscribed. The emitter is handed on, so the chosen call does the emitting and completing.
 */
package app.api.model;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireRepository;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Subscribe source of FireRepository for one id (fixture, team or player, by kind). kind: 0 fixture
 * detail rule, 1 team info rule, 2 transfers rule, 3 odds rule, 4 transfers, 5 prediction rule,
 * 6 odds, 7 team next fixtures, 8 trophies rule, 9 next-or-last rule, 10 trophies, 11 team last
 * fixtures.
 */
public final class RuleQueryOnSubscribe implements ObservableOnSubscribe {
  public final FireRepository repository;
  /**
   * Forwarded unchanged to every call. The caller must pass the kind of id that the chosen call
   * expects.
   */
  public final int id;
  public final int kind;

  public RuleQueryOnSubscribe(FireRepository repository, int id, int kind) {
    this.repository = repository;
    this.id = id;
    this.kind = kind;
  }

  @Override
  public void subscribe(ObservableEmitter emitter) {
    // Rule reads and inquiries are interleaved in the numbering, so the two halves of a pair are
    // not adjacent. For example, 3 is the odds rule and 6 the odds themselves, and 8 and 10 are
    // the trophies pair.
    switch (kind) {
      case 0:
        FireRepository.callGetRuleFixtureDetail(repository, id, emitter);
        break;
      case 1:
        FireRepository.callGetRuleTeamInfo(repository, id, emitter);
        break;
      case 2:
        FireRepository.callGetRulePlayerTransfers(repository, id, emitter);
        break;
      case 3:
        FireRepository.callGetRuleFixtureOdds(repository, id, emitter);
        break;
      case 4:
        FireRepository.callInquiryPlayerTransfers(repository, id, emitter);
        break;
      case 5:
        FireRepository.callGetRuleFixturePrediction(repository, id, emitter);
        break;
      case 6:
        FireRepository.callInquiryFixtureOdds(repository, id, emitter);
        break;
      case 7:
        FireRepository.callInquiryTeamFixturesNext(repository, id, emitter);
        break;
      case 8:
        FireRepository.callGetRulePlayerTrophies(repository, id, emitter);
        break;
      case 9:
        FireRepository.callGetRuleFixturesNextOrLast(repository, id, emitter);
        break;
      case 10:
        FireRepository.callInquiryPlayerTrophies(repository, id, emitter);
        break;
      // Catches 11 and any other unlisted value, so 12 or -1 also read the team's last fixtures.
      default:
        FireRepository.callInquiryTeamFixturesLast(repository, id, emitter);
        break;
    }
  }
}
