/*
 * On each rule read, decides whether to refresh the live fixtures of leagueId from the network or
 * to publish the stored ones. The fetch's error handler and the cached path end in the same stored
 * read.
 */
package app.sync;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import api.football.SimpleRequestSource;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * The all-leagues counterpart of FixtureSync for the live fixtures of the front page (league key
 * 99999): a stale rule is locked for two minutes and every live fixture is fetched for
 * AllLiveFixturesCallback; otherwise the stored fixtures go to fixturesLiveA.
 */
public class RuleFixturesObserver implements Consumer<FireCheckRules> {
  public final FootballViewModel repo;
  public final int leagueId;

  public RuleFixturesObserver(FootballViewModel repository, int leagueId) {
    this.repo = repository;
    this.leagueId = leagueId;
  }

  @Override
  public void accept(FireCheckRules rules) {
    if (FootballViewModel.isCacheStale(repo, rules)) {
      long minute = TimeUnit.MINUTES.toMillis(1);
      // The stamp is one hour ahead of now. With now at T it is T + 3,600,000 ms, stored as
      // ongoingLast with a step of 120,000 ms.
      long updateLast = DateUtils2.now(TimeUnit.HOURS, 1L).getTime();
      rules.ongoingLast = updateLast;
      rules.ongoingStep = minute * 2;
      // The marking is stored before the request starts, so any rule read during the fetch already
      // carries it.
      repo.repository.writeRuleFixturesLiveToDB(rules, leagueId, false);
      Observable.create(new SimpleRequestSource(repo.dataSource))
          .subscribe(new AllLiveFixturesCallback(repo, leagueId, rules, updateLast, minute), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
              // A failed fetch falls back to the stored live fixtures, and the rule written above
              // is left as it is here.
              repo.repository.inquiryLeagueFixturesLive(leagueId);
              repo.repository.getFixturesLeagueLive().subscribe(new TeamListConsumer(repo));
            }
          });
    } else {
      repo.repository.inquiryLeagueFixturesLive(leagueId);
      repo.repository.getFixturesLeagueLive().subscribe(new TeamListConsumer(repo));
    }
  }
}
