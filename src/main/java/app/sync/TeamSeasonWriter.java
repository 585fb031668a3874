package app.sync;

import android.content.Context;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

/**
 * Writes the received list as JSON to a private file, together with rules.updateLast, season and
 * round. Season 3 and round 7 give teamLeaSea_3_7.json.
 */
public class TeamSeasonWriter
        implements Consumer {

    public final FootballViewModel owner;

    public final FireCheckRules rules;
    public final int round;

    public final int season;

    /**
     * round takes the updateStep argument.
     */
    public TeamSeasonWriter(FootballViewModel owner, FireCheckRules rules, int leagueYear, int updateStep) {
        this.owner = owner;
        this.rules = rules;
        this.season = leagueYear;
        this.round = updateStep;
    }

    @Override
    public void accept(Object object) {
        List foundEntries = (List) object;
        String jso = GsonFactory.create(owner.teamLeaSeaLive, foundEntries).toJson(new LeaguePayload(rules.updateLast, season, round, foundEntries));
        try {
            // MODE_PRIVATE replaces any earlier file of that name. A write failure is only logged.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                    owner.getApplication().openFileOutput("teamLeaSea_" + season + "_" + round + ".json", Context.MODE_PRIVATE));
            outputStreamWriter.write(jso);
            outputStreamWriter.close();}
        catch (IOException e) {FileErrorLog.logWarning(e, new StringBuilder("File write failed: "), "footballSMART");}
    }
}
