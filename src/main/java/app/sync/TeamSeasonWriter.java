/*
 * A consumer that persists a team list for one league and season. The Gson instance comes from
 * GsonFactory.create, given the view model's teamLeaSeaLive and the list.
 */
package app.sync;

import android.content.Context;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

/**
 * Writes the received list as JSON to a private file, together with rules.updateLast, league id and
 * season. League 3 and season 7 give teamLeaSea_3_7.json.
 */
public class TeamSeasonWriter
        implements Consumer {

    public final FootballViewModel owner;

    public final FireCheckRules rules;
    /**
     * leagueId and season are fixed at construction and do not depend on the view model's current
     * league and season.
     */
    public final int season;

    public final int leagueId;

    public TeamSeasonWriter(FootballViewModel owner, FireCheckRules rules, int leagueId, int season) {
        this.owner = owner;
        this.rules = rules;
        this.leagueId = leagueId;
        this.season = season;
    }

    @Override
    public void accept(Object object) {
        List foundEntries = (List) object;
        String jso = GsonFactory.create(owner.teamLeaSeaLive, foundEntries).toJson(new LeaguePayload(rules.updateLast, leagueId, season, foundEntries));
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                    owner.getApplication().openFileOutput("teamLeaSea_" + leagueId + "_" + season + ".json", Context.MODE_PRIVATE));
            outputStreamWriter.write(jso);
            outputStreamWriter.close();}
        catch (IOException e) {FileErrorLog.logWarning(e, new StringBuilder("File write failed: "), "footballSMART");}
    }
}
