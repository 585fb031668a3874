/*
 * Sends one league-season query to one of six FireRepository calls, chosen by kind on each
 * subscription. The emitter is handed on, so the chosen call does the emitting and completing. All
 * four values are fixed at construction.
 */
package app.api.model;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireRepository;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Subscribe source of FireRepository for one league and season. kind: 0 rounds, 1 rounds rule,
 * 2 teams-by-league-season rule, 3 fixtures, 4 top players rule, 5 standings rule.
 */
public final class ParamQueryOnSubscribe implements ObservableOnSubscribe {
  public final FireRepository repository;
  public final int leagueId;
  public final int season;
  public final int kind;

  public ParamQueryOnSubscribe(FireRepository repository, int leagueId, int season, int kind) {
    this.repository = repository;
    this.leagueId = leagueId;
    this.season = season;
    this.kind = kind;
  }

  @Override
  public void subscribe(ObservableEmitter emitter) {
    switch (kind) {
      case 0:
        FireRepository.callInquiryRounds(repository, leagueId, season, emitter);
        break;
      case 1:
        FireRepository.callGetRuleRounds(repository, leagueId, season, emitter);
        break;
      case 2:
        FireRepository.callGetRuleTeamByLeaSea(repository, leagueId, season, emitter);
        break;
      case 3:
        FireRepository.callInquiryFixtures(repository, leagueId, season, emitter);
        break;
      case 4:
        FireRepository.callGetRuleTopPlayers(repository, leagueId, season, emitter);
        break;
      // Catches kind 5 and every unlisted value, so 7 or -1 also read the standings rule instead
      // of failing.
      default:
        FireRepository.callGetRuleStandings(repository, leagueId, season, emitter);
        break;
    }
  }
}
