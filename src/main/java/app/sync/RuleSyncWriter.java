/*
 * Persists rule-guarded football data once a FireCheckRules record arrives from a lookup. Its
 * three constructors differ only in parameter order and set kind: 0 writes rounds and fixtures, 1
 * writes standings, and 2 takes a round name and chains a fixture-rule lookup. Kinds 0 and 1
 * compare the fetched rules with the FireCheckRules given at construction. They mutate that object
 * with a new updateLast and updateStep, then write to the repository and to a JSON file.
 */
package app.sync;

import android.util.Log;

import com.google.gson.Gson;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Iterator;

import api.football.FootballRepository;
import app.api.model.RoundInfo;
import io.reactivex.functions.Consumer;

public final class RuleSyncWriter implements Consumer {

    public final FootballViewModel owner;
    public final long since;
    public final long step;
    public final long stepHalf;
    public final int kind;
    /**
     * Holds a FixtureBundle for kinds 0 and 1 and a round-name String for kind 2; accept casts it
     * to match.
     */
    public final Object state;
    /**
     * The local rules object. onRules and onStandings overwrite its fields in place, so whoever
     * passed it in sees the new values.
     */
    public final FireCheckRules rules;

    /**
     * Long before bundle: kind 1, the standings path.
     */
    public RuleSyncWriter(FootballViewModel owner, FireCheckRules rules, long since, long step, long stepHalf, FootballRepository.FixtureBundle bundle) {
        this.kind = 1;
        this.owner = owner;
        this.rules = rules;
        this.since = since;
        this.step = step;
        this.stepHalf = stepHalf;
        this.state = bundle;
    }

    /**
     * Bundle before the last long: kind 0, the rounds-and-fixtures path.
     */
    public RuleSyncWriter(FootballViewModel owner, FireCheckRules rules, long since, long step, FootballRepository.FixtureBundle bundle, long stepHalf) {
        this.kind = 0;
        this.owner = owner;
        this.rules = rules;
        this.since = since;
        this.step = step;
        this.state = bundle;
        this.stepHalf = stepHalf;
    }

    /**
     * The String second argument selects kind 2; it is later used as the round name.
     */
    public RuleSyncWriter(FootballViewModel owner, String phase, FireCheckRules rules, long since, long step, long stepHalf) {
        this.kind = 2;
        this.owner = owner;
        this.state = phase;
        this.rules = rules;
        this.since = since;
        this.step = step;
        this.stepHalf = stepHalf;
    }

    private void onRules(FireCheckRules gRules, long now_millis, 
        long update_step, long standing_step, FootballRepository.FixtureBundle bundle) {

        FireCheckRules gRules2 = this.rules;

        // Writes happen only when the fetched updateLast equals the local one, or is not later
        // than now_millis; otherwise nothing is written. Example: fetched 5000, local 4000 and now
        // 6000 writes; with now 4500 it skips.
        if (gRules.updateLast == gRules2.updateLast || now_millis >= gRules.updateLast) {
            gRules2.ongoingLast = 0L;
            gRules2.ongoingStep = 0L;
            gRules2.updateLast = now_millis;
            // A season other than the league's current seasonYear gets a 365-fold step, so
            // update_step 3600000 becomes 1314000000.
            if (this.owner.seasonLive.getValue().intValue() == this.owner.selectedLeague.seasonCurrent.seasonYear) {
                gRules2.updateStep = update_step;
            } else {
                gRules2.updateStep = update_step * 365;
            }
                        
            this.owner.repository.writeRuleRoundsToDB(gRules2, 
                this.owner.leagueIdLive.getValue().intValue(), 
                this.owner.seasonLive.getValue().intValue())
            ;
            // nextFixtureDate is declared outside the round loop, so a round with no matching
            // status keeps the value from an earlier round.
            long nextFixtureDate = 0;
            for (RoundInfo roundInfo : bundle.rounds) {
                // The scan does not stop at the first match; the last RoundStatus with the same
                // roundName sets status and nextFixtureDate. With no match, status stays empty, no
                // branch below fires, and updateStep keeps the value it already had.
                Iterator<FootballViewModel.RoundStatus> iterator = this.owner.roundStatuses.iterator();
                String status = "";
                while (iterator.hasNext()) {
                    FootballViewModel.RoundStatus roundStatus = iterator.next();
                    if (roundStatus.roundName.equals(roundInfo.roundName)) {
                        status = roundStatus.status;
                        nextFixtureDate = roundStatus.nextFixtureDate;
                    }
                }
                gRules2.ongoingLast = 0L;
				gRules2.ongoingStep = 0L;
				// H halves stepHalf, so 7200000 gives 3600000. F multiplies update_step by 365,
				// and R or Nt use it unchanged.
				if (status.equals("H")) {
					gRules2.updateStep = (long) (this.stepHalf * 0.5f);
				}
				if (status.equals("F")) {
					gRules2.updateStep = update_step * 365;
				}
				if (status.equals("R") || status.equals("Nt")) {
					gRules2.updateStep = update_step * 1;
				}
				// nextFixtureDate is multiplied by 1000 before now_millis is subtracted: 1700000
				// and 1699000000 give 1000000. A date already passed gives a negative step.
				if (status.equals("C") || status.equals("N") || status.equals("X")) {
					gRules2.updateStep =  nextFixtureDate * 1000 - now_millis;
				}

                // Each round gets its own rules record, written with the step chosen for that
                // round just above.
                this.owner.repository.writeRuleFixturesForRoundToDB(gRules2, 
                    this.owner.leagueIdLive.getValue().intValue(), 
                    this.owner.seasonLive.getValue().intValue(), 
                    roundInfo.roundName)
                ;
            }
        
        
        // Rounds, fixtures and the JSON file are written only inside the guard, after every
        // round's rules.
        this.owner.repository.writeRoundsToDB(bundle.rounds);
        this.owner.repository.writeFixturesToDB(bundle.fixtures);
        
        String LOG_TAG2 = "footballSMART";
        // Example: league 61 and season 9 give round_61_9.json. Mode 0 replaces an older file of
        // that name.
        String file_name = "round_" + String.valueOf(this.owner.leagueIdLive.getValue()) + "_" + String.valueOf(this.owner.seasonLive.getValue()) + ".json";
        RoundFixturesStandingsPayload fileContent = new RoundFixturesStandingsPayload(gRules2.updateLast,
                                this.owner.leagueIdLive.getValue(),
                       this.owner.seasonLive.getValue(), bundle.rounds, bundle.fixtures);
        String json_string = new Gson().toJson(fileContent);
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(this.owner.getApplication().openFileOutput(file_name, 0));
            outputStreamWriter.write( json_string);
            outputStreamWriter.close();
        } catch (IOException e) {
            Log.e(LOG_TAG2, "File write " + file_name + " failed: " + e.toString());
        }        
        }
    }

    private void onStandings(FireCheckRules fetched, long since, long step, long stepHalf,
            FootballRepository.FixtureBundle bundle) {
        FireCheckRules rules = this.rules;
        // Same guard as the rounds path: no write unless the rules match or the fetched stamp is
        // not later than since.
        if (fetched.updateLast == rules.updateLast || since >= fetched.updateLast) {
            rules.ongoingLast = 0L;
            rules.ongoingStep = 0L;
            rules.updateLast = since;
            // The current season uses half of step; a past season uses stepHalf times 365.
            if (this.owner.seasonLive.getValue().intValue() == this.owner.selectedLeague.seasonCurrent.seasonYear) {
                rules.updateStep = (long) (step * 0.5f);
            } else {
                rules.updateStep = stepHalf * 365;
            }
                        
            this.owner.repository.writeRuleStandingsToDB(rules, 
            this.owner.leagueIdLive.getValue().intValue(), 
            this.owner.seasonLive.getValue().intValue());
            this.owner.repository.writeStandingsToDB(bundle.standings);

            String LOG_TAG3 = "footballSMART";                        
			// Example: league 61 and season 9 give standing_61_9.json, overwritten on each
			// accepted update.
			String file_name = "standing_" + String.valueOf(this.owner.leagueIdLive.getValue()) + "_" + String.valueOf(this.owner.seasonLive.getValue()) + ".json";
            StandingsCache fileContent = new StandingsCache(rules.updateLast,
            this.owner.leagueIdLive.getValue(),
                        this.owner.seasonLive.getValue(), bundle.standings);
            String json_string = new Gson().toJson(fileContent);
			try {
				OutputStreamWriter outputStreamWriter = new OutputStreamWriter(this.owner.getApplication().openFileOutput(file_name, 0));
				outputStreamWriter.write( json_string);
				outputStreamWriter.close();
			} catch (IOException e2) {
                Log.e(LOG_TAG3, "File write " + file_name + " failed: " + e2.toString());
			}
        }
    }

    @Override
    public final void accept(Object arg) {
        // For kinds 0 and 1, arg must be a FireCheckRules; for kind 2 it must be a FixtureBundle,
        // or the cast throws.
        switch (this.kind) {
            case 0:
                this.onRules( (FireCheckRules) arg, this.since, this.step, this.stepHalf, (FootballRepository.FixtureBundle) this.state);
                break;
            case 1:
                this.onStandings( (FireCheckRules) arg, this.since, this.step, this.stepHalf, (FootballRepository.FixtureBundle) this.state);
                break;
            default:
                FootballViewModel owner = this.owner;
                String roundName = (String) this.state;
                FireCheckRules gRules = this.rules;
                long now_millis = this.since;
                long update_step = this.step;
                long standing_step = this.stepHalf;
                // The fields are handed unchanged to FixtureRoundWriter together with the bundle,
                // so that writer persists the fixtures when the round's rules arrive.
                FootballRepository.FixtureBundle bundle = (FootballRepository.FixtureBundle) arg;
                // Looks up the rules for this round's fixtures before passing the fixtures on.
                owner.repository.getRuleFixturesForRoundObservable(
                        owner.leagueIdLive.getValue().intValue(), owner.seasonLive.getValue().intValue(), roundName)
                        .subscribe(new FixtureRoundWriter(owner, gRules, now_millis, roundName, update_step, standing_step, bundle))
                ;
                // Fixtures are published right after the lookup is subscribed, without waiting for
                // its result.
                owner.fixturesRoundLive.setValue(bundle.fixtures);
                break;
        }
    }
}
