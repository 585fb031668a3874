/*
 * Holds one team screen's data as LiveData and fills it either by a remote fetch or from the local
 * store. Each load method subscribes to a stored check rule, and for each rule it receives,
 * shouldRefresh picks the path. The refresh path stamps ongoingLast and a two-minute ongoingStep,
 * saves the rule, then runs a request source into a loaded callback; if the fetch fails, the stamp
 * is cleared. The other path asks the repository for stored data and subscribes an info callback.
 * Consumer classes in this package get the ViewModel itself and reach its public fields.
 */
package app.viewmodel;

import app.sync.DateUtils2;
import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCoach;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireFixture;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireLeague;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireRepository;
import com.miravex.sat28tech.footballalmanac.FIREBASE.TeamSeasonDetails;

import api.football.FootballRepository;
import api.football.RequestSource4;
import api.football.RequestSource6;
import api.football.RequestSource7;
import api.football.TeamStatisticsSource;

import app.api.model.TeamSquad;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Every subscribe call here discards the returned Disposable; the annotation silences the lint
 * check that flags that.
 */
@SuppressLint("CheckResult")
public class TeamDataViewModel extends AndroidViewModel {

    /**
     * Consumers such as TeamCoachConsumer read rules and stored data through this field, so it is
     * shared beyond this class.
     */
    public FireRepository repository;

    /**
     * Handed to every request source these methods build, and to TeamCoachSource.
     */
    public FootballRepository localSource;

    public int teamId;

    /**
     * These start at 0 rather than empty, so an observer gets a number as soon as it becomes
     * active.
     */
    public final MutableLiveData<Integer> primaryIdLive;
    public final MutableLiveData<Integer> secondaryIdLive;

    /**
     * It has no value until a league consumer publishes a list.
     */
    public MutableLiveData<List<FireLeague>> leaguesLive;

    public MutableLiveData<TeamSeasonDetails> teamLive;

    public MutableLiveData<FireCoach> coachLive;

    /**
     * The four fixture lists start with no value and are filled by the fixture callbacks.
     */
    public MutableLiveData<List<FireFixture>> liveFixturesLive;
    public MutableLiveData<List<FireFixture>> lastFixturesLive;
    public MutableLiveData<List<FireFixture>> nextFixturesLive;
    public MutableLiveData<List<FireFixture>> teamFixturesLive;

    public MutableLiveData<TeamSquad> teamStatisticsLive;

    public TeamDataViewModel(Application app) {
        super(app);

        MutableLiveData<String> titleLive = new MutableLiveData<>("");
        primaryIdLive = new MutableLiveData<>(0);
        secondaryIdLive = new MutableLiveData<>(0);

        leaguesLive = new MutableLiveData<>();
        teamLive = new MutableLiveData<>();

        coachLive = new MutableLiveData<>();

        liveFixturesLive = new MutableLiveData<>();
        lastFixturesLive = new MutableLiveData<>();
        nextFixturesLive = new MutableLiveData<>();
        teamFixturesLive = new MutableLiveData<>();

        teamStatisticsLive = new MutableLiveData<>();

        // Both repositories are created per ViewModel instance, not shared between screens.
        repository = new FireRepository(app);
        localSource = new FootballRepository();
    }

    /**
     * Uses setValue, so call from the main thread. The two values change one after the other, so
     * an active observer of primaryIdLive can run before secondaryIdLive has changed.
     */
    public void setIds(int primaryId, int secondaryId) {
        primaryIdLive.setValue(primaryId);
        secondaryIdLive.setValue(secondaryId);
    }

    // Refresh when never updated, or when both the update step and the ongoing step have passed
    public static boolean shouldRefresh(TeamDataViewModel viewModel, FireCheckRules rules) {

        long currentTime = new java.util.Date().getTime(); // current
        long minTime = rules.updateLast + rules.updateStep; // allowed
        Locale locale = Locale.getDefault();
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm", locale);
        String sMinTime = formatter.format(new Date(minTime));
        String sLastUpdate = formatter.format(new Date(rules.updateLast));
        String sCurrentTime = formatter.format(new Date(currentTime));

        // The update and ongoing tests apply only once updateLast is nonzero; a rule with
        // updateLast 0 refreshes even when a fetch was just stamped.
        if (rules.updateLast != 0) {
            // Example: with updateLast 1000, updateStep 500 and a clock of 1600, this test passes
            // because 1600 > 1500. Then ongoingLast 1200 with ongoingStep 120000 gives 1600 ≤
            // 121200, so the result is false. With ongoingLast 0, the result is true.
            if (currentTime > rules.updateLast + rules.updateStep) {
                if (rules.ongoingLast == 0
                        || currentTime > rules.ongoingLast + rules.ongoingStep) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Each rule emitted for this league, season and team runs the check again, so every emission
     * can start its own fetch or read.
     */
    public void loadTeamStatistics(final int leagueId, final int season, final int teamId) {
        repository.getRuleTeamStatisticsObservable(leagueId, season, teamId).subscribe(new Consumer<FireCheckRules>() {
            @Override
            public void accept(final FireCheckRules fireCheckRules) {
                if (shouldRefresh(TeamDataViewModel.this, fireCheckRules)) {
                    long time1 = 1;
                    // The day is 86400000 ms and the minute is 60000 ms; only the minute feeds
                    // ongoingStep.
                    long day = TimeUnit.DAYS.toMillis(time1);
                    long time2 = 1;
                    long min = TimeUnit.MINUTES.toMillis(time2);

                    // ongoingLast comes from DateUtils2.now(HOURS, 1), not the plain
                    // clock that shouldRefresh reads. The 2-minute ongoingStep (2 × 60000 = 120000
                    // ms) counts from that stamp.
                    long currentTime = DateUtils2.now(TimeUnit.HOURS, 1).getTime();
                    long currentTimeSeconds = currentTime / 1000;
                    fireCheckRules.ongoingLast = currentTime;
                    fireCheckRules.ongoingStep = 2 * min;
                    // The rule is saved before the fetch, so a rule check inside the ongoing step
                    // sees the stamp and reads stored data instead of fetching again.
                    repository.writeRuleTeamStatisticsToDB(fireCheckRules, leagueId, season, teamId);
                    TeamStatisticsSource source =
                            new TeamStatisticsSource(localSource, leagueId, season, teamId);
                    // The callback receives the same currentTime stamp and the one-day value.
                    TeamStatisticsLoadedCallback callback = new TeamStatisticsLoadedCallback(
                            TeamDataViewModel.this,
                            leagueId,
                            season,
                            teamId,
                            fireCheckRules,
                            currentTime,
                            day);
                    // Run the source and deliver its results to the callback
                    Consumer onError = new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // Clearing the stamp and saving it lets the next rule check reach the
                            // ongoingLast == 0 case, so a failed fetch does not hold off a new one
                            // for the full ongoing step.
                            fireCheckRules.ongoingLast = 0;
                            repository.writeRuleTeamStatisticsToDB(fireCheckRules, leagueId, season, teamId);
                        }
                    };
                    Action onComplete = Functions.EMPTY_ACTION;
                    Consumer onSubscribe = Functions.emptyConsumer();
                    LambdaObserver observer = new LambdaObserver<>(callback, onError, onComplete, onSubscribe);
                    // This works like Observable.create(source): the source runs at subscribe time
                    // on the calling thread, each onNext goes to the callback, and an error goes
                    // to the consumer above.
                    new ObservableCreate<>(source).subscribe(observer);

                } else {
                    // The stored statistics for the same league, season and team are read instead
                    // of fetched.
                    repository.inquiryTeamStatistics(leagueId, season, teamId);
                    repository.getTeamStatistics()
                            .subscribe(new TeamStatisticsInfoCallback(TeamDataViewModel.this));
                }
            }
        });

    }

    public void loadLiveFixtures(final int teamId) {
        // The same constant goes to the rule lookup and to every rule save, so they all address
        // one live-fixtures rule.
        final boolean isLive = true;
        repository.getRuleFixturesLiveObservable(teamId, isLive).subscribe(new Consumer<FireCheckRules>() {
            @Override
            public void accept(final FireCheckRules fireCheckRules) {
                if (shouldRefresh(TeamDataViewModel.this, fireCheckRules)) {

                    long time1 = 1;
                    long day = TimeUnit.DAYS.toMillis(time1);
                    long time2 = 1;
                    long min = TimeUnit.MINUTES.toMillis(time2);

                    long currentTime = DateUtils2.now(TimeUnit.HOURS, 1).getTime();
                    long currentTimeSeconds = currentTime / 1000;
                    fireCheckRules.ongoingLast = currentTime;
                    fireCheckRules.ongoingStep = 2 * min;

                    // As in loadTeamStatistics, the stamped rule is saved before the source runs.
                    repository.writeRuleFixturesLiveToDB(fireCheckRules, teamId, isLive);
                    RequestSource6 source = new RequestSource6(localSource, teamId);
                    // Unlike the statistics path, this callback gets the 60000 ms minute value
                    // rather than a day.
                    RoundFixturesLoadedCallback callback = new RoundFixturesLoadedCallback(
                            TeamDataViewModel.this,
                            teamId,
                            fireCheckRules,
                            currentTime,
                            min);
                    // Run the source and deliver its results to the callback
                    Consumer onError = new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // This is the same reset as in loadTeamStatistics, keyed by teamId and
                            // isLive.
                            fireCheckRules.ongoingLast = 0;
                            repository.writeRuleFixturesLiveToDB(fireCheckRules, teamId, isLive);
                        }
                    };
                    Action onComplete = Functions.EMPTY_ACTION;
                    Consumer onSubscribe = Functions.emptyConsumer();
                    LambdaObserver observer = new LambdaObserver<>(callback, onError, onComplete, onSubscribe);
                    new ObservableCreate<>(source).subscribe(observer);

                } else {
                    // Reads the stored live fixtures for the team and hands that stream to
                    // TeamFixturesLiveInfoCallback.
                    repository.inquiryTeamFixturesLive(teamId);
                    repository.getFixturesTeamLive()
                            .subscribe(new TeamFixturesLiveInfoCallback(TeamDataViewModel.this));
                }
            }
        });

    }

    /**
     * Follows the same refresh-or-read flow as loadTeamStatistics, keyed by league, season and
     * team, with RequestSource7 and FixturesLoadedCallback.
     */
    public void loadLeaSeaFixtures(final int leagueId, final int season, final int teamId) {
        repository.getRuleFixturesLeaSeaObservable(leagueId, season, teamId).subscribe(new Consumer<FireCheckRules>() {
            @Override
            public void accept(final FireCheckRules fireCheckRules) {
                if (shouldRefresh(TeamDataViewModel.this, fireCheckRules)) {
                    long day = TimeUnit.DAYS.toMillis(1);
                    long min = TimeUnit.MINUTES.toMillis(1);
                    long currentTime = DateUtils2.now(java.util.concurrent.TimeUnit.HOURS, 1)
                            .getTime();
                    long currentTimeSeconds = currentTime / 1000;
                    fireCheckRules.ongoingLast = currentTime;
                    fireCheckRules.ongoingStep = 2 * min;
                    repository.writeRuleFixturesLeaSeaToDB(fireCheckRules, leagueId, season, teamId);
                    RequestSource7 source =
                            new RequestSource7(localSource, leagueId, season, teamId);
                    // This callback gets the minute value, as the live-fixtures callback does.
                    FixturesLoadedCallback callback = new FixturesLoadedCallback(
                            TeamDataViewModel.this,
                            leagueId,
                            season,
                            teamId,
                            fireCheckRules,
                            currentTime,
                            min);
                    // Run the source and deliver its results to the callback
                    Consumer onError = new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // On failure the stamp is cleared for this league, season and team, so
                            // the next check can refresh.
                            fireCheckRules.ongoingLast = 0;
                            repository.writeRuleFixturesLeaSeaToDB(fireCheckRules, leagueId, season, teamId);
                        }
                    };
                    Action onComplete = Functions.EMPTY_ACTION;
                    Consumer onSubscribe = Functions.emptyConsumer();
                    LambdaObserver observer = new LambdaObserver<>(callback, onError, onComplete, onSubscribe);
                    new ObservableCreate<>(source).subscribe(observer);

                } else {
                    // Reads the stored fixtures for this league, season and team and hands them to
                    // TeamInfoCallback.
                    repository.inquiryTeamFixturesLeaSea(leagueId, season, teamId);
                    repository.getFixturesTeamLeaSea()
                            .subscribe(new TeamInfoCallback(TeamDataViewModel.this));
                }
            }
        });

    }

    /**
     * One rule covers both the next and the last fixtures, so a single check governs both lists.
     */
    public void loadNextAndLastFixtures(final int teamId) {
        repository.getRuleFixturesNextOrLastObservable(teamId).subscribe(new Consumer<FireCheckRules>() {
            @Override
            public void accept(final FireCheckRules fireCheckRules) {
                if (shouldRefresh(TeamDataViewModel.this, fireCheckRules)) {
                    long day = TimeUnit.DAYS.toMillis(1);
                    long min = TimeUnit.MINUTES.toMillis(1);
                    long currentTime = DateUtils2.now(java.util.concurrent.TimeUnit.HOURS, 1)
                            .getTime();
                    long currentTimeSeconds = currentTime / 1000;
                    fireCheckRules.ongoingLast = currentTime;
                    fireCheckRules.ongoingStep = 2 * min;
                    repository.writeRuleFixturesNextOrLastToDB(fireCheckRules, teamId);
                    RequestSource4 source =
                            new RequestSource4(localSource, teamId, 5);
                    // Like the statistics callback, this one gets the one-day value.
                    NextAndLastLoadedCallback callback = new NextAndLastLoadedCallback(
                            TeamDataViewModel.this,
                            teamId,
                            fireCheckRules,
                            currentTime,
                            day);
                    // Run the source and deliver its results to the callback
                    Consumer onError = new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // Clearing the stamp lets a later check refresh both lists again.
                            fireCheckRules.ongoingLast = 0;
                            repository.writeRuleFixturesNextOrLastToDB(fireCheckRules, teamId);
                        }
                    };
                    Action onComplete = Functions.EMPTY_ACTION;
                    Consumer onSubscribe = Functions.emptyConsumer();
                    LambdaObserver observer = new LambdaObserver<>(callback, onError, onComplete, onSubscribe);
                    new ObservableCreate<>(source).subscribe(observer);

                } else {
                    // Two separate reads follow, each with its own subscription and callback, one
                    // for the Last stream and one for the Next stream.
                    repository.inquiryTeamFixturesLast(teamId, 5);
                    repository.getFixturesTeamLast()
                            .subscribe(new TeamFixturesLastInfoCallback(TeamDataViewModel.this));
                    repository.inquiryTeamFixturesNext(teamId, 5);
                    repository.getFixturesTeamNext()
                            .subscribe(new TeamFixturesNextInfoCallback(TeamDataViewModel.this));
                }
            }
        });
    }
}
