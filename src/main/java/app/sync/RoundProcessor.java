/*
 * Handles one fetched FixtureBundle for one league and season while StandingsViewModel walks a
 * list of LeagueConfig entries. When refresh is set, it also subscribes a StandingsUpdater to the
 * rule-standings stream for that league and season, passing on the timing values. It then loads
 * the bundle's standings into the view model and advances: to the next season of the same league,
 * else to the first season of the next league. Once both are used up, it writes the summaries, top
 * teams and wildcard teams to the repository.
 */
package app.sync;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireRepository;

import api.football.FootballRepository;
import io.reactivex.functions.Consumer;

import java.util.List;

    public final class RoundProcessor
            implements Consumer {

        public final StandingsViewModel owner;

        public final boolean refresh;
        public final List teams;
        public final int index;
        public final int round;
        public final FireCheckRules rules;
        public final long startTime;
        public final long stepMillis;
        public final long ongoingMillis;
        public final int lastRound;
        /**
         * As accept uses them, round is the current season, lastRound the last season for this
         * league, and teamCount the number of LeagueConfig entries to walk.
         */
        public final int teamCount;

        public RoundProcessor(StandingsViewModel owner, boolean refresh, List list, int index, int round, FireCheckRules rules, long startTime, long stepMillis, long ongoingMillis, int lastRound, int teamCount) {
            this.owner = owner;
            this.refresh = refresh;
            this.teams = list;
            this.index = index;
            this.round = round;
            this.rules = rules;
            this.startTime = startTime;
            this.stepMillis = stepMillis;
            this.ongoingMillis = ongoingMillis;
            this.lastRound = lastRound;
            this.teamCount = teamCount;
        }

    @Override
    public final void accept(Object obj) {
        StandingsViewModel standingsViewModel = owner;
        boolean refreshRules = refresh;
        List list = teams;
        int groupIndex = index;
        int i = round;
        FireCheckRules footballFirestore = rules;
        long time = startTime;
        long hourMillis = stepMillis;
        long dayMillis = ongoingMillis;
        int roundCount = lastRound;
        int groupSize = teamCount;
        FootballRepository.FixtureBundle result = (FootballRepository.FixtureBundle) obj;
        standingsViewModel.getClass();
        // StandingsUpdater is subscribed before updateStandings runs, and both use the same
        // bundle.
        if (refreshRules) {
            FireRepository footballRepository = standingsViewModel.repository;
            Integer leagueId = ((StandingsViewModel.LeagueConfig) list.get(groupIndex)).leagueId;
            footballRepository.getRuleStandingsObservable(leagueId, i)
                    .subscribe(new StandingsUpdater(standingsViewModel, footballFirestore, time, i, hourMillis, dayMillis, list, groupIndex, result));
        }
        // load standings
        standingsViewModel.updateStandings(result.standings, ((StandingsViewModel.LeagueConfig) list.get(groupIndex)), i);

        // Example: round 2020 with lastRound 2022 calls elaborateLeague for 2021. At 2022 the walk
        // moves to index+1, if that is below teamCount, starting at its seasonFirst.
        int nextRound = i + 1;
        if (nextRound <= roundCount) {
            standingsViewModel.elaborateLeague(list, groupIndex, nextRound, roundCount, groupSize);
            return;
        }
        int extraLeague = groupIndex + 1;
        if (extraLeague < groupSize) {
            int leagueYear = ((StandingsViewModel.LeagueConfig) list.get(extraLeague)).seasonFirst;
            int leagueEnd = ((StandingsViewModel.LeagueConfig) list.get(extraLeague)).seasonLast;
            standingsViewModel.elaborateLeague(list, extraLeague, leagueYear, leagueEnd, groupSize);
            return;
        }
        // This runs only after the last season of the last league, so the three writes happen once
        // per full walk, with whatever values the LiveData holds at that point.
        standingsViewModel.repository.writeStandingSummaryToDB(standingsViewModel.standingSummaries.getValue());
        standingsViewModel.repository.writeTopTeamsToDB(standingsViewModel.topTeams.getValue());
        standingsViewModel.repository.writeWildcardTeamsToDB(standingsViewModel.allTopTeams.getValue());
    }
}
