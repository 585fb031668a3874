/*
 * Handles the stored rule fetched for either a league-season team list or player statistics,
 * choosing the branch by which constructor built it. In both branches the arriving rule only
 * supplies updateLast for the due check. When due, the held rules object is reset, stamped with
 * timestamp, given a new updateStep and written together with the payload. The team branch also
 * writes the list to a JSON cache file.
 */
package app.sync;

import android.util.Log;

import com.google.gson.Gson;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import api.football.FootballRepository.TeamBundle;
import io.reactivex.functions.Consumer;
import manager.player.StatisticsUpdateCallback;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Objects;

public final class RuleUpdateConsumer implements Consumer {
    /**
     * 0 when built with a FootballViewModel and team list, 1 when built with a
     * StatisticsUpdateCallback and TeamBundle; owner and payload are cast back to match.
     */
    public final int kind;
    public final Object owner;
    public final FireCheckRules rules;
    public final long timestamp;
    public final long step;
    public final int leagueId;
    public final int season;
    public final Object payload;

    public RuleUpdateConsumer(FootballViewModel owner, FireCheckRules rules, long timestamp, long step, int leagueId, int season, List teamInfoList) {
        this.kind = 0;
        this.owner = owner;
        this.rules = rules;
        this.timestamp = timestamp;
        this.step = step;
        this.leagueId = leagueId;
        this.season = season;
        this.payload = teamInfoList;
    }

    public RuleUpdateConsumer(StatisticsUpdateCallback owner, FireCheckRules rules, long timestamp, long step, int leagueId, int season, TeamBundle statistics) {
        this.kind = 1;
        this.owner = owner;
        this.rules = rules;
        this.timestamp = timestamp;
        this.step = step;
        this.leagueId = leagueId;
        this.season = season;
        this.payload = statistics;
    }

    @Override
    public final void accept(Object fireCheckRules) {
        switch (this.kind) {
            case 0: {
                FootballViewModel viewModel = (FootballViewModel) this.owner;
                List teamInfoList = (List) this.payload;
                FireCheckRules fetchedRules = (FireCheckRules) fireCheckRules;
                long updateDate = fetchedRules.updateLast;
                long currentTime = this.timestamp;
                long fireTime = this.rules.updateLast;
                // Refreshes when the fetched updateLast equals the held one or timestamp has
                // reached it; e.g. fetched 500, held 400, timestamp 600 passes on the second test.
                if(updateDate == fireTime || currentTime >= updateDate) {
                    this.rules.ongoingLast = 0L;
                    this.rules.ongoingStep = 0L;
                    this.rules.updateLast = currentTime;
                    // Step 10 gives updateStep 3650.
                    this.rules.updateStep = (this.step * 365L);
                    // Throws NullPointerException before any write if no AppSettings instance is
                    // returned.
                    Objects.requireNonNull(AppSettings.getInstance());
                    viewModel.repository.writeRuleTeamByLeaSeaToDB(this.rules, this.leagueId, this.season);
                    viewModel.repository.writeTeamByLeaSeaToDB(teamInfoList, this.leagueId, this.season);
                    // League 5 and season 7 give teamLeaSea_5_7.json, the same name
                    // TeamLeaSeaWriter writes, so this replaces that file with the newly stamped
                    // updateLast.
                    String teamFileName = "teamLeaSea_" + this.leagueId + "_" + this.season + ".json";
                    String teamCacheJSON = new Gson().toJson(new LeaguePayload(this.rules.updateLast, this.leagueId, this.season, teamInfoList));
                    try {
                        // Mode 0 is Context.MODE_PRIVATE, so any existing file is replaced.
                        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(viewModel.getApplication().openFileOutput(teamFileName, 0));
                        outputStreamWriter.write(teamCacheJSON);
                        outputStreamWriter.close();
                    } catch (IOException e) {
                        Log.e("footballSMART", "File write failed: " + e.toString());
                    }
                }
                return;
            }
            // Reached for kind 1; any kind other than 0 lands here.
            default: {
                StatisticsUpdateCallback callback = (StatisticsUpdateCallback) this.owner;
                TeamBundle statistics = (TeamBundle) this.payload;
                FireCheckRules fetchedRules = (FireCheckRules) fireCheckRules;
                long updateDate = fetchedRules.updateLast;
                long currentTime = this.timestamp;
                long fireTime = this.rules.updateLast;
                if (updateDate == fireTime || currentTime >= updateDate) {
                    this.rules.ongoingLast = 0L;
                    this.rules.ongoingStep = 0L;
                    this.rules.updateLast = currentTime;
                    // Unlike the team branch, the step is stored unscaled.
                    this.rules.updateStep = this.step;
                    callback.viewModel.fireRepository.writeRulePlayerStatisticsToDB(this.rules, this.leagueId, this.season);
                    // Only the venues list of the bundle is written as the statistics.
                    callback.viewModel.fireRepository.writePlayerStatisticsToDB(statistics.venues, this.leagueId, this.season);
                }
                return;
            }
        }
    }
}
