/*
 * Final step of the player-fetch chain. It receives the stage 3 bundle, reads the stored rounds
 * rule for the current league and season, and subscribes ScorersWriter with all four bundles and
 * the chain's timing values. It then publishes the bundles' teams and venues to the player
 * LiveData fields. Finally it writes them to Players.json, stamped with the updateLast of the rule
 * held by the first step.
 */
package app.sync;

import com.google.gson.Gson;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import api.football.FootballRepository;
import io.reactivex.Observable;

public class RoundsFetchCallback implements io.reactivex.functions.Consumer {

    public final RoundsStageCallback parentStep;
    public final FootballRepository.TeamBundle rulesData;

    public RoundsFetchCallback(RoundsStageCallback parent, FootballRepository.TeamBundle rules) {
        parentStep = parent;
        rulesData = rules;
    }

    @Override
    public void accept(Object o) {
        FootballRepository.TeamBundle fixtures = (FootballRepository.TeamBundle) o;
        // Three parentStep hops reach the ScorersStageCallback that started the chain, which owns
        // the view model, the timing values and the rule.
        FootballViewModel viewModel = parentStep.parentStep.parentStep.owner;

        Observable<FireCheckRules> ruleRounds = viewModel.repository.getRuleRoundsObservable(
                viewModel.leagueIdLive.getValue(),
                viewModel.seasonLive.getValue()
        );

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
        // The bundle that ScorersStageCallback received fills scorers and goals. Stage 1 fills
        // assists, stage 2 fills yellow cards and cards, and stage 3 fills red cards. The venues
        // from stage 3 go only to GsonFactory.create together with playerRatingsLive.
        viewModel.topScorersLive.setValue(
                parentRules.teams
        );
        viewModel.topAssistsLive.setValue(
                parentStep.rulesData.teams
        );
        viewModel.topYellowCardsLive.setValue(rulesData.teams);
        viewModel.topRedCardsLive.setValue(fixtures.teams);

        viewModel.playerGoalsLive.setValue(parentStep.parentStep.rulesData.venues);
        viewModel.playerAssistsLive.setValue(parentStep.rulesData.venues);
        viewModel.playerCardsLive.setValue(rulesData.venues);

        // Runs before the cache is built, so the ratings field is read after this helper has
        // handled fixtures.venues.
        Gson gson = GsonFactory.create(viewModel.playerRatingsLive, fixtures.venues);
        PlayersCache playersCache = new PlayersCache(
                parentStep.parentStep.parentStep.rules.updateLast,
                viewModel.leagueIdLive.getValue(),
                viewModel.seasonLive.getValue(),
                viewModel.playerGoalsLive.getValue(),
                viewModel.playerAssistsLive.getValue(),
                viewModel.playerCardsLive.getValue(),
                viewModel.playerRatingsLive.getValue(),
                viewModel.topScorersLive.getValue(),
                viewModel.topAssistsLive.getValue(),
                viewModel.topYellowCardsLive.getValue(),
                viewModel.topRedCardsLive.getValue());
        viewModel.writeCacheFile(
                "Players.json", gson.toJson(playersCache)
        );
    }
}
