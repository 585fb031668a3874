/*
 * Runs once the stored fixtures rule for a league and date has been read. It decides whether a
 * freshly fetched day of fixtures is saved, then publishes those fixtures to one of three LiveData
 * slots chosen by dayOffset. A save happens when the stored updateLast equals the captured rule's,
 * or when the new updateLast is not older than the stored one. Publishing happens whether or not
 * anything was saved. The two kinds differ in which LiveData they fill and in what can suppress
 * the writes.
 */
package app.sync;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import java.util.Objects;

import api.football.FootballRepository;
import io.reactivex.functions.Consumer;

// Kind 0 serves DayFixturesCallback, kind 1 serves LeagueDayFixturesCallback.
public final class FixturesRulesCheck implements Consumer {
    /**
     * Set by the constructor that was used; any value other than 0 takes the default branch.
     */
    public final int kind;
    public final Object owner;
    public final FireCheckRules rules;
    /**
     * The update times written onto the rule when the save condition holds.
     */
    public final long updateLast;
    public final long updateStep;
    public final int leagueId;
    public final String date;
    public final FootballRepository.FixtureBundle fixtures;
    /**
     * Only -1, 0 and 1 publish; any other offset leaves every LiveData untouched.
     */
    public final int dayOffset;

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                {
                    DayFixturesCallback callback = (DayFixturesCallback) owner;
                    FireCheckRules current = (FireCheckRules) o;
                    Objects.requireNonNull(callback);
                    long currentUpdateLast = current.updateLast;
                    // Example: with stored 100, captured 90 and new 120, the fixtures are saved
                    // because 120 >= 100. With new 80 and captured 90, neither test holds and
                    // nothing is saved.
                    if (currentUpdateLast == rules.updateLast || updateLast >= currentUpdateLast) {
                        // The rule passed in is changed in place before it is written, so other
                        // holders of the same object see the new times.
                        rules.ongoingLast = 0L;
                        rules.ongoingStep = 0L;
                        rules.updateLast = updateLast;
                        rules.updateStep = updateStep;
                        Objects.requireNonNull(AppSettings.getInstance());
                        // With the errorType1 setting on, the fixtures are still saved but the
                        // rule is not.
                        if (!AppSettings.fireConfigs.errorType1) {
                            callback.viewModel.repository.writeRuleFixturesDateToDB(rules, leagueId, date);
                        }
                        callback.viewModel.repository.writeFixturesDateToDB(fixtures.fixtures, leagueId, date);
                    }
                    if (dayOffset == -1) {
                        callback.viewModel.fixturesLiveZ.setValue(fixtures.fixtures);
                    } else if (dayOffset == 0) {
                        callback.viewModel.fixturesLiveX.setValue(fixtures.fixtures);
                    } else if (dayOffset == 1) {
                        callback.viewModel.fixturesLiveY.setValue(fixtures.fixtures);
                    }
                    return;
                }
            default:
                {
                    LeagueDayFixturesCallback callback = (LeagueDayFixturesCallback) owner;
                    FireCheckRules current = (FireCheckRules) o;
                    FootballViewModel viewModel = callback.viewModel;
                    // When balancerStandings is set, neither the rule nor the fixtures are
                    // written.
                    if (!viewModel.balancerStandings) {
                        long currentUpdateLast = current.updateLast;
                        // Same save condition as kind 0, but the rule is always written alongside
                        // the fixtures, with no errorType1 check.
                        if (currentUpdateLast == rules.updateLast || updateLast >= currentUpdateLast) {
                            rules.ongoingLast = 0L;
                            rules.ongoingStep = 0L;
                            rules.updateLast = updateLast;
                            rules.updateStep = updateStep;
                            viewModel.repository.writeRuleFixturesDateToDB(rules, leagueId, date);
                            callback.viewModel.repository.writeFixturesDateToDB(fixtures.fixtures, leagueId, date);
                        }
                    }
                    if (dayOffset == -1) {
                        callback.viewModel.fixturesLiveD.setValue(fixtures.fixtures);
                    } else if (dayOffset == 0) {
                        callback.viewModel.fixturesLiveB.setValue(fixtures.fixtures);
                    } else if (dayOffset == 1) {
                        callback.viewModel.fixturesLiveC.setValue(fixtures.fixtures);
                    }
                    return;
                }
        }
    }

    public FixturesRulesCheck(DayFixturesCallback owner, FireCheckRules rules, long updateLast, long updateStep, int leagueId, String date, FootballRepository.FixtureBundle fixtures, int dayOffset) {
        kind = 0;
        this.owner = owner;
        this.rules = rules;
        this.updateLast = updateLast;
        this.updateStep = updateStep;
        this.leagueId = leagueId;
        this.date = date;
        this.fixtures = fixtures;
        this.dayOffset = dayOffset;
    }

    public FixturesRulesCheck(LeagueDayFixturesCallback owner, FireCheckRules rules, long updateLast, long updateStep, int leagueId, String date, FootballRepository.FixtureBundle fixtures, int dayOffset) {
        kind = 1;
        this.owner = owner;
        this.rules = rules;
        this.updateLast = updateLast;
        this.updateStep = updateStep;
        this.leagueId = leagueId;
        this.date = date;
        this.fixtures = fixtures;
        this.dayOffset = dayOffset;
    }
}
