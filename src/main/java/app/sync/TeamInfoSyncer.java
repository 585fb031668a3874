/*
 * Consumes either team info or fixture odds, depending on the view model it was built with. The
 * FootballViewModel constructor sets kind 0 and the FixtureViewModel constructor sets kind 1. Both
 * paths subscribe a RulesUpdateHandler to the matching rule lookup and publish the value to
 * LiveData. Only kind 0 also caches the value as a JSON file named after the team id.
 */
package app.sync;

import android.util.Log;

import com.google.gson.Gson;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import java.io.IOException;
import java.io.OutputStreamWriter;

import app.api.model.Odds;
import app.api.model.TeamInfo;
import app.manager.fixture.FixtureViewModel;
import io.reactivex.functions.Consumer;

public final class TeamInfoSyncer implements Consumer {
    /**
     * Typed as Object so one field serves both view models; accept casts it according to kind.
     */
    public final Object owner;
	/**
	 * Used as the team-info lookup key for kind 0 and as the fixture id for kind 1.
	 */
	public final int roundNumber;
	public final FireCheckRules rules;
	public final long since;
	public final long step;
	public final int kind;
   
    public TeamInfoSyncer(FixtureViewModel owner, int roundNumber, FireCheckRules rules, long since, long step) {
        this.kind = 1;
        this.owner = owner;
        this.roundNumber = roundNumber;
        this.rules = rules;
        this.since = since;
        this.step = step;
    }

    public TeamInfoSyncer(FootballViewModel owner, int roundNumber, FireCheckRules rules, long since, long step) {
        this.kind = 0;
        this.owner = owner;
        this.roundNumber = roundNumber;
        this.rules = rules;
        this.since = since;
        this.step = step;
    }

    @Override
    public final void accept(Object arg) {
        switch (this.kind) {
            case 0:
                // This cast matches the constructor that set kind 0.
                FootballViewModel owner = (FootballViewModel) this.owner;
                int roundNumber = this.roundNumber;
                FireCheckRules ruleState = this.rules;
                long since = this.since;
                long step = this.step;
                TeamInfo teamInfo = (TeamInfo) arg;
                // The rule lookup is subscribed before the team info is passed to setValue().
                owner.repository.getRuleTeamInfoObservable(roundNumber).subscribe(new RulesUpdateHandler(owner, ruleState, since, step, roundNumber, teamInfo));
                owner.teamInfoLive.setValue(teamInfo);
                // The cache uses ruleState.updateLast as it is at this moment. The id and body are
                // read back through getValue() after setValue().
                TeamCache cache = new TeamCache(ruleState.updateLast, owner.teamInfoLive.getValue().id, owner.teamInfoLive.getValue());
                String json_string = new Gson().toJson(cache);
            
                // Example: id 42 gives team_42.json, and mode 0 replaces an older file of that
                // name. A null team info already fails at getValue().id above.
                String file_name = "team_" + owner.teamInfoLive.getValue().id + ".json";
                try {
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(owner.getApplication().openFileOutput(file_name, 0));
                    outputStreamWriter.write(json_string);
                    outputStreamWriter.close();
                } catch (IOException e) {
                    // A failed write is only logged; teamInfoLive already holds the value.
                    Log.e("footballSMART", "File write failed: " + e.toString());
                }        
                break;
            default:
                // Kind 1 comes only from the FixtureViewModel constructor, and roundNumber here
                // carries the fixture id.
                FixtureViewModel fixtureViewModel = (FixtureViewModel) this.owner;
                int fixtureId = this.roundNumber;
                FireCheckRules fireCheckRules = this.rules;
                long oddsSince = this.since;
                long oddsStep = this.step;
                Odds predictionOdds = (Odds) arg;
                // Kind 1 writes no file. The odds go only to the odds LiveData, after the rule
                // lookup is subscribed.
                fixtureViewModel.repository.getRuleFixtureOddsObservable(fixtureId).subscribe(new RulesUpdateHandler(fixtureViewModel, fireCheckRules, oddsSince, oddsStep, fixtureId, predictionOdds));
                fixtureViewModel.odds.setValue(predictionOdds);
                break;
        }
    }    
}
