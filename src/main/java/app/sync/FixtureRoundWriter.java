/*
 * Handles the stored rule fetched for one fixture round. When the rule is due, it sets the next
 * update step from the round's status and writes the rule, fixtures and standings through the
 * owner's repository. It then writes the same fixtures to a JSON cache file. The held rules object
 * is the one changed and written; the arriving rule only supplies its updateLast for the check.
 */
package app.sync;

import com.google.gson.Gson;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import api.football.FootballRepository.FixtureBundle;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.OutputStreamWriter;

public final class FixtureRoundWriter implements Consumer {
    public final FootballViewModel owner;
    public final FireCheckRules rules;
    public final long timestamp;
    public final String key;
    public final long step;
    public final long seasonLength;
    public final FixtureBundle fixtures;

    public FixtureRoundWriter(FootballViewModel owner, FireCheckRules rules, long timestamp, String key, long step, long seasonLength, FixtureBundle fixtures) {
        this.owner = owner;
        this.rules = rules;
        this.timestamp = timestamp;
        this.key = key;
        this.step = step;
        this.seasonLength = seasonLength;
        this.fixtures = fixtures;
    }

    @Override
    public final void accept(Object fireCheckRules) {
        FireCheckRules fetchedRules = (FireCheckRules) fireCheckRules;
        long updateDate = fetchedRules.updateLast;
        long currentTime = this.timestamp;
        long fireTime = this.rules.updateLast;

        // Proceeds when the fetched updateLast equals the held one or is not later than timestamp;
        // e.g. held 100, fetched 200, timestamp 150 fails both tests and nothing is written.
        if (updateDate == fireTime || currentTime >= updateDate) {
            String status = "";
            long nextEventTime = 0L;
            // If several rounds share the key, the last one wins; if none does, status stays empty
            // and nextEventTime 0, so no branch below sets updateStep and it keeps its old value.
            for (FootballViewModel.RoundStatus roundStatus : this.owner.roundStatuses) {
                if (roundStatus.roundName.equals(this.key)) {
                    status = roundStatus.status;
                    nextEventTime = roundStatus.nextFixtureDate;
                }
            }

            this.rules.ongoingLast = 0L;
            this.rules.ongoingStep = 0L;
            if (status.equals("H")) {
                // The float product is truncated toward zero: step 7 gives 3.
                this.rules.updateStep = (long) (this.step * 0.5f);
            }

            if (status.equals("F")) {
                this.rules.updateStep = this.seasonLength * 365L;
            }

            if (status.equals("R") || status.equals("Nt")) {
                this.rules.updateStep = this.seasonLength * 1L;
            }

            if (status.equals("C") || status.equals("N") || status.equals("X")) {
                // nextFixtureDate 2000 and timestamp 1500000 give 2000000 - 1500000 = 500000; the
                // result is negative once timestamp is past that point.
                this.rules.updateStep = (nextEventTime * 1000L - currentTime);
            }
            this.rules.updateLast = currentTime;

            // getValue().intValue() throws NullPointerException if leagueIdLive or seasonLive
            // holds null.
            this.owner.repository.writeRuleFixturesForRoundToDB(this.rules, this.owner.leagueIdLive.getValue().intValue(), this.owner.seasonLive.getValue().intValue(), this.key);

            this.owner.repository.writeFixturesToDB(this.fixtures.fixtures);
            this.owner.repository.writeStandingsToDB(this.fixtures.standings);

            StringBuilder builder = new StringBuilder();
            builder.append("fixround_");
            LiveDataText.appendValue(this.owner.leagueIdLive, builder, "_");
            // The name starts with fixround_ and ends with the season, an underscore, the round
            // key and .json.
            String zip = builder.append(this.owner.seasonLive.getValue())
                    .append("_").append(this.key).append(".json").toString();
            Gson gson = new Gson();
            String fixturesCache = gson.toJson(new FixturesRoundCache(this.rules.updateLast,
                    this.owner.leagueIdLive.getValue(), this.owner.seasonLive.getValue(), this.key, this.fixtures.fixtures));
            try {
                // Mode 0 is Context.MODE_PRIVATE, so an existing file of that name is replaced.
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(this.owner.getApplication().openFileOutput(zip, 0));
                outputStreamWriter.write(fixturesCache);
                outputStreamWriter.close();
            } catch (IOException e) {
                FileErrorLog.logWarning(e, new StringBuilder("File write ").append(zip).append(" failed: "), "footballSMART");
            }
        }
    }
}
