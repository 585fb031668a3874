package app.sync;

import com.google.gson.Gson;

import api.football.FootballRepository;
import cache.PlayersCache;
import observable.LeagueTeamRuleObservable;
import util.JsonOutline;

/**
 * Last of four chained stages. The bundles arrive in order: first the one ScorersStageCallback
 * received, then stat types 1, 2 and 3. Fixtures holds the type 3 result.
 */
public class RoundsFetchCallback implements functions.Consumer {

    public final RoundsStageCallback parentStep;
    public final FootballRepository.TeamBundle rulesData;

    public RoundsFetchCallback(RoundsStageCallback parent, FootballRepository.TeamBundle rules) {
        parentStep = parent;
        rulesData = rules;
    }

    @Override
    public void accept(Object o) {
        FootballRepository.TeamBundle fixtures = (FootballRepository.TeamBundle) o;
        // The owner sits three parents up, on ScorersStageCallback.
        FootballViewModel viewModel = parentStep.parentStep.parentStep.owner;

        LeagueTeamRuleObservable ruleRounds = viewModel.repository.getRuleRoundsObservable(
                viewModel.leagueIdLive.d(),
                viewModel.seasonLive.d()
        );

        // ScorersWriter gets the timing values and all four bundles in stage order.
        ruleRounds.subscribe(new ScorersWriter(this,
                parentStep.parentStep.parentStep.fetchStart,
                parentStep.parentStep.parentStep.nextUpdate,
                parentStep.parentStep.parentStep.stepLength,
                parentStep.parentStep.rulesData,
                parentStep.rulesData,
                rulesData,
                fixtures)
        );

        FootballRepository.TeamBundle parentRules =
                parentStep.parentStep.rulesData;
        // The teams and players of each bundle go to matching fields. The first bundle goes to
        // scorers and goals, the second to assists, the third to yellow cards and cards, and the
        // fourth to red cards and ratings.
        viewModel.topScorersLive.k(
                parentRules.teams
        );
        viewModel.topAssistsLive.k(
                parentStep.rulesData.teams
        );
        viewModel.topYellowCardsLive.k(rulesData.teams);
        viewModel.topRedCardsLive.k(fixtures.teams);

        viewModel.playerGoalsLive.k(parentStep.parentStep.rulesData.players);
        viewModel.playerAssistsLive.k(parentStep.rulesData.players);
        viewModel.playerCardsLive.k(rulesData.players);

        // Runs before the cache is built, so the ratings field is read after this helper has
        // handled fixtures.players.
        Gson gson = JsonOutline.setAndCreateGson(viewModel.playerRatingsLive, fixtures.players);
        PlayersCache playersCache = new PlayersCache(
                parentStep.parentStep.parentStep.rules.updateLast,
                viewModel.leagueIdLive.d(),
                viewModel.seasonLive.d(),
                viewModel.playerGoalsLive.d(),
                viewModel.playerAssistsLive.d(),
                viewModel.playerCardsLive.d(),
                viewModel.playerRatingsLive.d(),
                viewModel.topScorersLive.d(),
                viewModel.topAssistsLive.d(),
                viewModel.topYellowCardsLive.d(),
                viewModel.topRedCardsLive.d());
        viewModel.writeCacheFile(
                "Players.json", gson.toJson(playersCache)
        );
    }
}
