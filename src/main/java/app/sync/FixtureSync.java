package app.sync;

import ca.Consumer;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;
import api.football.FootballRepository;
import api.football.LiveFixturesSource;
import da.RxFunctions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableCreate;
import n4.ErrorUtils;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Either refreshes a league's live fixtures from the API when the cache is stale under the rules,
 * or serves the stored fixtures.
 */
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
            repo.repository.inquiryLeagueFixturesLive(leagueId);
            repo.repository.getFixturesLeagueLive().a(new LeagueListConsumer(repo));
        }
    }

    private void ligFixturesLiveUpdate20(FireCheckRules rules, int leagueId) {

        final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
        final long cacheStartExpThreshold = TimeUnit.MINUTES.toMillis(1);
        final Date fixtureStart = DateUtils2.offsetDate(TimeUnit.HOURS, 1L);
        final long fixtureStartExpThreshold = fixtureStart.getTime();
        // The initial step is twice the one-minute threshold: 120000 ms.
        final long initialStep = cacheStartExpThreshold * 2;

        long updateLast = fixtureStartExpThreshold;
        final long todayInSeconds = fixtureStart.getTime() / 1000; //resolution of seconds
        // The new ongoing schedule is saved before the API call, so it stays stored even if the
        // request fails.
        rules.ongoingLast = updateLast;
        rules.ongoingStep = initialStep;
        repo.repository.writeRuleFixturesLiveToDB(rules, leagueId, false);
        //invocazione API
        FootballRepository dataSource = repo.dataSource;
        LiveFixturesSource source = new LiveFixturesSource(dataSource, leagueId);
        FixturesLiveCallback callback = new FixturesLiveCallback(repo, leagueId, rules, updateLast, cacheStartExpThreshold);
        LambdaObserver observer = new LambdaObserver(callback, RxFunctions.ERROR_CONSUMER, RxFunctions.EMPTY_ACTION, RxFunctions.EMPTY_CONSUMER);
        try {
            ObservableCreate.CreateEmitter emitter = new ObservableCreate.CreateEmitter(observer);
            // The observer receives the emitter before the source can emit. A non-fatal error
            // thrown by subscribe is passed to the emitter as an error, and a fatal one is
            // rethrown.
            observer.a(emitter);
            try {
                source.subscribe(emitter);
            } catch (Throwable error) {
                ErrorUtils.rethrowIfFatal(error);
                emitter.d(error);
            }
        } catch (NullPointerException npe) {
            // Only NullPointerException propagates unchanged. Every other throwable is wrapped by
            // NpeHelper.wrap before being thrown.
            throw npe;
        } catch (Throwable error) {
            throw NpeHelper.wrap(error, error, "Actually not, but can't throw other exceptions due to RS", error);
        }
    }
}
