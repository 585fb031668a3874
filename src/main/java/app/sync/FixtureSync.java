/*
 * Handles each FireCheckRules value for one league's live fixtures by choosing between a network
 * refresh and the stored data. When FootballViewModel.isCacheStale reports a stale cache, it
 * writes an in-progress window into the rules and hands them to the repository. It then subscribes
 * to RequestSource60, with LeagueLiveFixturesCallback receiving the results. Otherwise, and also
 * when that request fails, it queries the stored fixtures and delivers them to LeagueListConsumer.
 */
package app.sync;

import io.reactivex.functions.Consumer;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;
import api.football.FootballRepository;
import api.football.RequestSource60;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableCreate;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class FixtureSync implements Consumer<FireCheckRules> {
    public final FootballViewModel repo;
    public final int leagueId;

    public FixtureSync(FootballViewModel repository, int leagueId) {
        this.repo = repository;
        this.leagueId = leagueId;
    }

    @Override
    public void accept(FireCheckRules rules) {
        // 3 - Verifica scadenza cache
        if(FootballViewModel.isCacheStale(repo, rules)){
            ligFixturesLiveUpdate20(rules, leagueId);
        } else {
            // The inquiry comes first, then the subscription to the repository's live fixture
            // stream; the error fallback below repeats the same two calls.
            repo.repository.inquiryLeagueFixturesLive(leagueId);
            repo.repository.getFixturesLeagueLive().subscribe(new LeagueListConsumer(repo));
        }
    }

    private void ligFixturesLiveUpdate20(FireCheckRules rules, int leagueId) {

        final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
        // One minute is 60000 ms, so ongoingStep starts at 120000 ms, while the callback receives
        // the one-minute value itself.
        final long cacheStartExpThreshold = TimeUnit.MINUTES.toMillis(1);
        final Date fixtureStart = DateUtils2.now(TimeUnit.HOURS, 1L);
        final long fixtureStartExpThreshold = fixtureStart.getTime();
        final long initialStep = cacheStartExpThreshold * 2;

        long updateLast = fixtureStartExpThreshold;
        final long todayInSeconds = fixtureStart.getTime() / 1000; //resolution of seconds
        // The ongoing fields are set on rules and passed to writeRuleFixturesLiveToDB before the
        // request starts, whatever its later outcome.
        rules.ongoingLast = updateLast;
        rules.ongoingStep = initialStep;
        repo.repository.writeRuleFixturesLiveToDB(rules, leagueId, false);
        //invocazione API
        FootballRepository dataSource = repo.dataSource;
        RequestSource60 source = new RequestSource60(dataSource, leagueId);
        LeagueLiveFixturesCallback callback = new LeagueLiveFixturesCallback(repo, leagueId, rules, updateLast, cacheStartExpThreshold);
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                repo.repository.inquiryLeagueFixturesLive(leagueId);
                repo.repository.getFixturesLeagueLive().subscribe(new LeagueListConsumer(repo));
            }
        };
        // Successful items go to callback and errors to onError, while completion and subscription
        // use empty handlers; ObservableCreate runs source once subscribed.
        LambdaObserver observer = new LambdaObserver(callback, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        new ObservableCreate<>(source).subscribe(observer);
    }
}
