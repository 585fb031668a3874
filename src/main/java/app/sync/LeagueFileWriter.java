/*
 * Serves as the end consumer of a league-list fetch. Each emitted list is wrapped in a
 * LeaguePayload and written with a Gson that GsonFactory builds from repo.teamLeaSeaLive and the
 * list.
 */
package app.sync;

import android.content.Context;

import io.reactivex.functions.Consumer;
import com.google.gson.Gson;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

/**
 * Serializes a fetched league list with the rules' updateLast, league id and season, replacing the
 * contents of fileName in app-private storage.
 */
public class LeagueFileWriter implements Consumer<List> {
    public final FootballViewModel repo;
    public final FireCheckRules rules;
    public final int leagueId;
    public final int season;
    public final String fileName;

    public LeagueFileWriter(FootballViewModel repositoryI, FireCheckRules rules, int leagueId, int season, String fileName) {
        this.repo = repositoryI;
        this.rules = rules;
        this.leagueId = leagueId;
        this.season = season;
        this.fileName = fileName;

    }

    @Override
    public void accept(List data) {
        Gson gson = GsonFactory.create(repo.teamLeaSeaLive, data);
        // rules.updateLast is read when the list arrives, not when the writer is built, so a
        // change to rules in between shows up in the file.
        String jsonOut = gson.toJson(new LeaguePayload(rules.updateLast, leagueId, season, data));
        try {
            // If write throws, close is skipped and only a warning is logged; opening in private
            // mode has already replaced any earlier file of that name.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(repo.getApplication().openFileOutput(fileName, Context.MODE_PRIVATE));
            outputStreamWriter.write(jsonOut);
            outputStreamWriter.close();
        } catch (IOException e) {
            FileErrorLog.logWarning(e, new StringBuilder("File write failed: "), "footballSMART");
        }
    }
}
