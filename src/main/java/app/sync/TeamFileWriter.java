/*
 * Publishes a fetched TeamInfo to repo.teamInfoLive, then caches it in a private JSON file named
 * after the team id, with rules.updateLast as its stamp.
 */
package app.sync;

import android.content.Context;

import app.api.model.TeamInfo;
import io.reactivex.functions.Consumer;
import com.google.gson.Gson;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import java.io.IOException;
import java.io.OutputStreamWriter;

public class TeamFileWriter implements Consumer<TeamInfo> {
    public final FootballViewModel repo;
    public final FireCheckRules rules;

    public TeamFileWriter(FootballViewModel repository, FireCheckRules rules) {
        this.repo = repository;
        this.rules = rules;
    }

    @Override
    public void accept(TeamInfo data) {
        // The value is published first. The id for the file name and the cached object are then
        // read back from teamInfoLive, not from data, so team id 42 gives team_42.json and each
        // new write for that team replaces its file.
        repo.teamInfoLive.setValue(data);
        String filePath;
        //salvataggio stato su file, con data ultimo update
        filePath = "team_" + repo.teamInfoLive.getValue().id + ".json";

        Gson gson = new Gson();
        String jsonOut = gson.toJson(new TeamCache(rules.updateLast, repo.teamInfoLive.getValue().id, repo.teamInfoLive.getValue()));
        try {
            // If write throws, close is skipped and the failure is only logged as a warning.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(repo.getApplication().openFileOutput(filePath, Context.MODE_PRIVATE));
            outputStreamWriter.write(jsonOut);
            outputStreamWriter.close();
        } catch (IOException e) {
            FileErrorLog.logWarning(e, new StringBuilder("File write failed: "), "footballSMART");
        }
    }
}
