package app.sync;

import android.content.Context;

import app.api.model.TeamInfo;
import c9.TeamCache;
import ca.Consumer;
import com.google.gson.Gson;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;
import t8.AppLog;

import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * Publishes fetched team info, then caches it in app-private storage, stamped with
 * rules.updateLast.
 */
public class TeamFileWriter implements Consumer<TeamInfo> {
    public final FootballViewModel repo;
    public final FireCheckRules rules;

    public TeamFileWriter(FootballViewModel repository, FireCheckRules rules) {
        this.repo = repository;
        this.rules = rules;
    }

    @Override
    public void accept(TeamInfo data) {
        repo.teamInfoLive.k(data);
        String filePath;
        //salvataggio stato su file, con data ultimo update
        filePath = "team_" + repo.teamInfoLive.d().id + ".json";

        Gson gson = new Gson();
        String jsonOut = gson.toJson(new TeamCache(rules.updateLast, repo.teamInfoLive.d().id, repo.teamInfoLive.d()));
        try {
            // MODE_PRIVATE replaces any earlier file with the same name. A write failure is only
            // logged.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(repo.context.openFileOutput(filePath, Context.MODE_PRIVATE));
            outputStreamWriter.write(jsonOut);
            outputStreamWriter.close();
        } catch (IOException e) {
            AppLog.logError(e, android.support.v4.media.a_2.a("File write failed: "), "footballSMART");
        }
    }
}
