/*
 * Takes a freshly fetched team list for one league and season and subscribes a RuleUpdateConsumer
 * to the stored-rule lookup, which may refresh the rule and database. It also writes the list
 * straight to the teamLeaSea JSON cache file. RuleUpdateConsumer writes the same file name, so
 * whichever write runs last decides the content.
 */
package app.sync;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

public final class TeamLeaSeaWriter implements Consumer {
    public final FootballViewModel owner;
    public final int leagueId;
    public final int seasonId;
    public final FireCheckRules rules;
    public final long timestamp;
    public final long step;

    public TeamLeaSeaWriter(FootballViewModel owner, int leagueId, int seasonId, FireCheckRules rules, long timestamp, long step) {
        this.owner = owner;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
        this.rules = rules;
        this.timestamp = timestamp;
        this.step = step;
    }

    @Override
    public final void accept(Object teams) {
        List response = (List) teams;

        this.owner.repository.getRuleTeamByLeaSeaObservable(this.leagueId, this.seasonId)
                .subscribe(new RuleUpdateConsumer(this.owner, this.rules,
                        this.timestamp, this.step, this.leagueId, this.seasonId, response));

        FootballViewModel fvm = this.owner;

        // The stamp is rules.updateLast as it stands now; the subscribed consumer will have
        // changed it only if the observable has already emitted and passed the check.
        String cache = GsonFactory.create(fvm.teamLeaSeaLive, response)
                .toJson(new LeaguePayload(this.rules.updateLast, this.leagueId, this.seasonId, response));

        String teamFileName = "teamLeaSea_" + this.leagueId + "_" + this.seasonId + ".json";
        try {
            // Mode 0 is Context.MODE_PRIVATE, so any existing file is replaced.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(this.owner.getApplication().openFileOutput(teamFileName, 0));
            outputStreamWriter.write(cache);
            outputStreamWriter.close();
        } catch (IOException e) {
            FileErrorLog.logWarning(e, new StringBuilder("File write failed: "), "footballSMART");
        }
    }

}
