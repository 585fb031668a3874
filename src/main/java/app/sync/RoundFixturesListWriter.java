/*
 * Publishes first and persists second, so observers get the fixtures even when the file write
 * later fails. The file name and the cache fields read the owner's leagueIdLive and seasonLive at
 * call time. Calls for the same league, season and fileKey therefore land in one file, and each
 * call overwrites it.
 */
package app.sync;

import com.google.gson.Gson;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Receives a plain list of round fixtures, passes it to setValue(), then caches it in a JSON file
 * under the fixround_ prefix, with league, season and fileKey in the name.
 */
public class RoundFixturesListWriter implements Consumer {
    public final FootballViewModel owner;
    public final String fileKey;
    public final FireCheckRules rules;

    public RoundFixturesListWriter(FootballViewModel owner, String fileKey, FireCheckRules rules) {
        this.owner = owner;
        this.fileKey = fileKey;
        this.rules = rules;
    }

    @Override
    public void accept(Object obj) {
        // The stream must emit a List; any other type throws ClassCastException here, before
        // anything is published.
        List fixtures = (List) obj;
        this.owner.fixturesRoundLive.setValue(fixtures);

        StringBuilder sb = new StringBuilder();
        sb.append("fixround_");
        LiveDataText.appendValue(this.owner.leagueIdLive, sb, "_");
        LiveDataText.appendValue(this.owner.seasonLive, sb, "_");
        String file_name = sb.append(this.fileKey).append(".json").toString();

        // The cache is stamped with rules.updateLast as it stands right now, together with the
        // same league, season and key that make up the file name.
        FixturesRoundCache frc = new FixturesRoundCache(
                this.rules.updateLast
        ,   this.owner.leagueIdLive.getValue()
        ,   this.owner.seasonLive.getValue()
        ,   this.fileKey
        ,   fixtures
        )
        ;
        String json_string = new Gson().toJson(frc);
        try {
            // openFileOutput with mode 0 (MODE_PRIVATE) replaces any file of the same name in the
            // app's private files directory.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                    this.owner.getApplication().openFileOutput(file_name, 0));
            outputStreamWriter.write(json_string);
            outputStreamWriter.close();
        } catch (IOException e) {
            // A failed write is only logged; fixturesRoundLive already holds the list, so the
            // screen is not affected.
            FileErrorLog.logWarning(e, new StringBuilder("File write ").append(file_name).append(" failed: "), "footballSMART");
        }
    }
}
