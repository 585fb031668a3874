/*
 * A consumer for a fixtures-and-rounds bundle. It builds round statuses in the view model, sorts
 * the rounds with FixtureOrderComparator and publishes them. It then saves rules.updateLast,
 * league, season, rounds and fixtures as Gson JSON to a private app file. The file name is round_,
 * then what LiveDataText.appendValue adds for the league id with the separator _, then the season
 * and .json.
 */
package app.sync;

import android.content.Context;

import com.google.gson.Gson;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import api.football.FootballRepository;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Collections;

public class RoundWriter implements Consumer {

    public final FootballViewModel owner;
    public final FireCheckRules rules;
    private static final String FOOTBALL_ALMANAC = "footballSMART";

    public RoundWriter(FootballViewModel owner, FireCheckRules rules) {
        this.owner = owner;
        this.rules = rules;
    }

    @Override
    public void accept(Object object) {
        FootballRepository.FixtureBundle bundle = (FootballRepository.FixtureBundle) object;
        // Statuses are built before sorting, so they see the rounds in the order they arrived.
        owner.buildRoundStatuses(bundle.fixtures, bundle.rounds);
        Collections.sort(bundle.rounds, new FixtureOrderComparator(this));   // rounds reordering using nat-order or date-start
        owner.roundsLive.setValue(bundle.rounds);
        StringBuilder sb = new StringBuilder();
        sb.append("round_");
        LiveDataText.appendValue(owner.leagueIdLive, sb, "_");
        String str = sb.append(owner.seasonLive.getValue()).append(".json").toString();
        String jsontext = new Gson().toJson(new RoundFixturesStandingsPayload(rules.updateLast, owner.leagueIdLive.getValue(), owner.seasonLive.getValue(), bundle.rounds, bundle.fixtures));
        OutputStreamWriter outputStreamWriter = null;
        try {
            // MODE_PRIVATE replaces any earlier file of that name; on IOException the file name
            // goes into the warning logged through FileErrorLog.
            outputStreamWriter = new OutputStreamWriter(
                    owner.getApplication().openFileOutput(str, Context.MODE_PRIVATE));
            outputStreamWriter.write(jsontext);
            outputStreamWriter.close();
        } catch (IOException e) {
            FileErrorLog.logWarning(e, new StringBuilder("File write ").append(str).append(" failed: "), FOOTBALL_ALMANAC);
        }
    }
}
