/*
 * Stamps the fetched top-players rule with timestamp, sets its step by whether the selected season
 * is the current one, and writes it followed by four categories of ranking data. Unlike the rule
 * consumers beside it, it has no due check, and the arriving rule object itself is changed and
 * written.
 */
package app.sync;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import api.football.FootballRepository.TeamBundle;
import io.reactivex.functions.Consumer;

public final class ScorersWriter implements Consumer {
    public final RoundsFetchCallback owner;
    public final long timestamp;
    public final long step;
    public final long seasonEnd;
    public final TeamBundle topScorers;
    public final TeamBundle assists;
    public final TeamBundle yellowCards;
    public final TeamBundle redCards;

    public ScorersWriter(RoundsFetchCallback owner, long timestamp, long step, long seasonEnd, TeamBundle topScorers, TeamBundle assists, TeamBundle yellowCards, TeamBundle redCards) {
        this.owner = owner;
        this.timestamp = timestamp;
        this.step = step;
        this.seasonEnd = seasonEnd;
        this.topScorers = topScorers;
        this.assists = assists;
        this.yellowCards = yellowCards;
        this.redCards = redCards;
    }

    @Override
    public final void accept(Object fireCheckRules) {
        FireCheckRules rules = (FireCheckRules) fireCheckRules;
        long currentTime = this.timestamp;
        rules.ongoingLast = 0L;
        rules.ongoingStep = 0L;
        rules.updateLast = currentTime;
        // The FootballViewModel is reached through three parentStep links of the owner; intValue
        // throws NullPointerException if seasonLive holds null.
        int season = this.owner.parentStep.parentStep.parentStep.owner.seasonLive.getValue().intValue();
        FootballViewModel viewModel = this.owner.parentStep.parentStep.parentStep.owner;
        // Current season: step 9 gives 4; any other season: seasonEnd 2 gives 730.
        if (season == viewModel.selectedLeague.seasonCurrent.seasonYear) {
            rules.updateStep = (long) (this.step * 0.5f);
        } else {
            rules.updateStep = (this.seasonEnd * 365L);
        }
        // The rule is written before any ranking data, keyed by league and season.
        viewModel.repository.writeRuleTopPlayersToDB(rules, viewModel.leagueIdLive.getValue().intValue(), this.owner.parentStep.parentStep.parentStep.owner.seasonLive.getValue().intValue());
        // Indexes 0 to 3 tag top scorers, assists, yellow cards and red cards; all four teams
        // lists are written first, then the venues lists in the same order.
        this.owner.parentStep.parentStep.parentStep.owner.repository.writeScorersToDB(this.topScorers.teams, 0);
        this.owner.parentStep.parentStep.parentStep.owner.repository.writeScorersToDB(this.assists.teams, 1);
        this.owner.parentStep.parentStep.parentStep.owner.repository.writeScorersToDB(this.yellowCards.teams, 2);
        this.owner.parentStep.parentStep.parentStep.owner.repository.writeScorersToDB(this.redCards.teams, 3);
        this.owner.parentStep.parentStep.parentStep.owner.repository.writeScorersPlayerToDB(this.topScorers.venues, 0);
        this.owner.parentStep.parentStep.parentStep.owner.repository.writeScorersPlayerToDB(this.assists.venues, 1);
        this.owner.parentStep.parentStep.parentStep.owner.repository.writeScorersPlayerToDB(this.yellowCards.venues, 2);
        this.owner.parentStep.parentStep.parentStep.owner.repository.writeScorersPlayerToDB(this.redCards.venues, 3);
    }
}
