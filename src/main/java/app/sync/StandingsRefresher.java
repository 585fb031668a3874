/*
 * Receives the stored FireCheckRules for one league and season and chooses between fetching from
 * the football API and reading stored standings. A fetch runs when updateLast is 0, or when
 * updateStep has passed since updateLast and no fetch started within the last ongoingStep. It
 * marks the rule as fetching, saves it, and subscribes a RoundProcessor to a StandingsSource.
 * Otherwise it queries the repository's standings and hands them to StandingsStep, and both
 * branches continue the league walk in StandingsViewModel.
 */
package app.sync;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireRepository;

import api.football.FootballRepository;
import api.football.StandingsSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableCreate;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class StandingsRefresher
        implements Consumer<FireCheckRules> {

    public final StandingsViewModel owner;

    public final List teams;
    public final int fromIndex;
    public final int toIndex;
    public final int groupSize;
    public final int roundCount;

    /**
     * fromIndex is the LeagueConfig position and toIndex the season. groupSize and roundCount are
     * forwarded in that order, and the next step uses them as the last season and the league
     * count.
     */
    public StandingsRefresher(StandingsViewModel owner, List list, int fromIndex, int toIndex, int groupSize, int roundCount) {
        this.owner = owner;
        this.teams = list;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.groupSize = groupSize;
        this.roundCount = roundCount;
    }

    @Override
    public final void accept(FireCheckRules rules) {
        StandingsViewModel standingsViewModel = owner;
        final List list = this.teams;
        final int fromIndex = this.fromIndex;
        final int toIndex = this.toIndex;
        final int groupSize = this.groupSize;
        final int roundCount = this.roundCount;
        standingsViewModel.getClass();
        long currentTimeMillis = new Date().getTime();
        long updateStep = rules.updateStep;
        long nextUpdate = rules.updateLast + updateStep;
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        dateFormat.format(new Date(nextUpdate));
        dateFormat.format(new Date(rules.updateLast));
        dateFormat.format(new Date(currentTimeMillis));
        long lastUpdate = rules.updateLast;
        // Example: updateLast 1,000, updateStep 500, now 2,000 and ongoingLast 0 give a fetch.
        // With ongoingLast 1,900 and ongoingStep 120,000 there is no fetch, since the last one
        // started under two minutes ago.
        boolean updateNeeded = lastUpdate == 0 || (currentTimeMillis > lastUpdate + rules.updateStep && (rules.ongoingLast == 0 || currentTimeMillis > rules.ongoingLast + rules.ongoingStep));
        if (updateNeeded) {
            // LOAD ROUNDS
            Integer leagueFromID = ((StandingsViewModel.LeagueConfig) list.get(fromIndex)).leagueId;
            long dayMillis = TimeUnit.DAYS.toMillis(1L);
            long minuteMillis = TimeUnit.MINUTES.toMillis(1L);
            long hourMillis = TimeUnit.HOURS.toMillis(1L);
            Date date = new Date();
            long newMillis = date.getTime();
            long newSeconds = date.getTime()/1000L;
            // Stamps the start of this fetch and a two-minute window, so a repeat call inside that
            // window reads stored standings instead of fetching again.
            rules.ongoingLast = newMillis;
            rules.ongoingStep = minuteMillis * 2L;
            // The standings rule is written before the fetch starts.
            standingsViewModel.repository.writeRuleStandingsToDB(rules, ((StandingsViewModel.LeagueConfig) list.get(fromIndex)).leagueId, toIndex);
            FootballRepository footballRepository4 = standingsViewModel.ruleState;
            int leagueID = ((StandingsViewModel.LeagueConfig) list.get(fromIndex)).leagueId;
            footballRepository4.getClass();
            StandingsSource standingsSource = new StandingsSource(footballRepository4, leagueID, toIndex);
            // The argument order maps hourMillis to stepMillis, dayMillis to ongoingMillis,
            // groupSize to lastRound and roundCount to teamCount.
            RoundProcessor roundProcessor = new RoundProcessor(standingsViewModel, true, list, fromIndex, toIndex, rules, newMillis,
                    hourMillis, dayMillis, groupSize, roundCount);
            // The reset rule is saved again right away, so the next call may fetch at once instead
            // of waiting out the two-minute window.
            Consumer onError = new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    rules.ongoingLast = 0;
                    standingsViewModel.repository.writeRuleStandingsToDB(rules, ((StandingsViewModel.LeagueConfig) list.get(fromIndex)).leagueId, toIndex);
                }
            };
            Action emptyAction = Functions.EMPTY_ACTION;
            Consumer emptyConsumer = Functions.emptyConsumer();
            // Errors clear the running-reload mark on the rule.
            LambdaObserver LambdaObserver = new LambdaObserver(roundProcessor, onError, emptyAction, emptyConsumer);
            // The complete and subscribe handlers are empty, so only onNext and onError have any
            // effect; no scheduler is applied here.
            new ObservableCreate<>(standingsSource).subscribe(LambdaObserver);
        }

        else {
            // LOAD STANDINGS
            Integer leagueFromID = ((StandingsViewModel.LeagueConfig) list.get(fromIndex)).leagueId;
            FireRepository footballRepository = standingsViewModel.repository;
            StandingsViewModel.LeagueConfig leagueConfig = ((StandingsViewModel.LeagueConfig) list.get(fromIndex));
            Integer leagueId = leagueConfig.leagueId;
            footballRepository.inquiryStandings(leagueId, toIndex);
            footballRepository.getStandings().subscribe(new StandingsStep(standingsViewModel, list, fromIndex, toIndex, groupSize, roundCount));
        }
    }
}
