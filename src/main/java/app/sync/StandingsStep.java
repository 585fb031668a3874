/*
 * A consumer used when standings come from storage instead of a fetch. It loads the received list
 * into the view model for the current league and season, then advances the walk the same way
 * RoundProcessor does. After the last league, it writes the summaries, top teams and wildcard
 * teams.
 */
package app.sync;

import io.reactivex.functions.Consumer;

import java.util.List;

public class StandingsStep
        implements Consumer {

    public final StandingsViewModel owner;
    public final List teams;
    public final int index;
    public final int round;
    public final int lastRound;
    public final int teamCount;

    /**
     * From StandingsRefresher, lastRound receives groupSize and teamCount receives roundCount;
     * accept uses lastRound as the final season and teamCount as the league count.
     */
    public StandingsStep(StandingsViewModel owner, List list, int index, int round, int lastRound, int teamCount) {
        this.owner = owner;
        teams = list;
        this.index = index;
        this.round = round;
        this.lastRound = lastRound;
        this.teamCount = teamCount;
    }

    @Override
    public void accept(Object object) { // considers a list of standings

        List list = (List) object;
        int groupIndex = index;
        owner.updateStandings(list, (StandingsViewModel.LeagueConfig) teams.get(groupIndex), round);
        int id = round + 1;
        if (id <= lastRound) {
            owner.elaborateLeague(teams, index, id, lastRound, teamCount);
            return;
        }
        int extraLeague = index + 1;
        if (extraLeague < teamCount) {
            owner.elaborateLeague(teams, extraLeague, ((StandingsViewModel.LeagueConfig) teams.get(extraLeague)).seasonFirst, ((StandingsViewModel.LeagueConfig) teams.get(index + 1)).seasonLast, teamCount);
            return;
        }
        StandingsViewModel standingsViewModel = owner;
        standingsViewModel.repository.writeStandingSummaryToDB(standingsViewModel.standingSummaries.getValue());
        standingsViewModel.repository.writeTopTeamsToDB(standingsViewModel.topTeams.getValue());
        standingsViewModel.repository.writeWildcardTeamsToDB(standingsViewModel.allTopTeams.getValue());
    }
}
