/*
 * Takes a FixtureBundle from a reactive stream, publishes only its fixtures to the owner's
 * fixturesRoundLive, and caches them as JSON. It builds the same fixround_ file name and
 * FixturesRoundCache shape as RoundFixturesListWriter. For the same league, season and key both
 * classes therefore write the same file, and whichever runs last wins.
 */
package app.sync;

import com.google.gson.Gson;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import java.io.IOException;
import java.io.OutputStreamWriter;

import api.football.FootballRepository;
import io.reactivex.functions.Consumer;

public class RoundFixturesWriter implements Consumer {
	public final FootballViewModel owner;
	public final String fileKey;
	public final FireCheckRules rules;

    public RoundFixturesWriter(FootballViewModel owner, String fileKey, FireCheckRules rules) {
        this.owner = owner;
        this.fileKey = fileKey;
        this.rules = rules;
    }

    @Override
    public void accept(Object obj) {
        // The emitted object must be a FixtureBundle or the cast throws; its rounds and standings
        // are ignored here.
        FootballRepository.FixtureBundle fixtureBundle = (FootballRepository.FixtureBundle) obj;
        this.owner.fixturesRoundLive.setValue(fixtureBundle.fixtures);

		StringBuilder sb = new StringBuilder();
        sb.append("fixround_");
        LiveDataText.appendValue(this.owner.leagueIdLive, sb, "_");
        LiveDataText.appendValue(this.owner.seasonLive, sb, "_");

        String name = sb.append(this.fileKey).append(".json").toString();
		// The stamp is rules.updateLast read at this moment, not a value carried in the bundle.
		FixturesRoundCache cache = new FixturesRoundCache(
                this.rules.updateLast
        ,   this.owner.leagueIdLive.getValue()
        ,   this.owner.seasonLive.getValue()
        ,   this.fileKey
        ,   fixtureBundle.fixtures
        )
        ;
		String json_string = new Gson().toJson(cache);

		try {
			// Mode 0 (MODE_PRIVATE) overwrites an existing cache file of this name.
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
					this.owner.getApplication().openFileOutput(name, 0));
			outputStreamWriter.write(json_string);
			outputStreamWriter.close();
		} catch (IOException e) {
            // Write failures are only logged, after the fixtures have already been published.
            FileErrorLog.logWarning(e, new StringBuilder("File write ").append(name).append(" failed: "), "footballSMART");
		}
    }
}
