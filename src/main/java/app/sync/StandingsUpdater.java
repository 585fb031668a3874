/*
 * Compares a freshly read FireCheckRules with the rules this updater was built with. When the new
 * one is not ahead, it stamps the held rules with lastUpdate, picks the next update step, and
 * stores both the rules and the fetched standings through owner.repository.
 */
package app.sync;

import io.reactivex.functions.Consumer;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;
import api.football.FootballRepository;

import java.util.List;

public final class StandingsUpdater implements Consumer<FireCheckRules> {
    public final StandingsViewModel owner;
    public final FireCheckRules rules;
    public final long lastUpdate;
    public final int threshold;
    public final long baseStep;
    public final long yearlyStep;
    public final List entries;
    public final int entryIndex;
    public final FootballRepository.FixtureBundle standings;

    @Override
    public final void accept(FireCheckRules data) {
        long updateLast = data.updateLast;
        // Writes happen when the incoming stamp equals the held one or lastUpdate is at least the
        // incoming stamp. For held 100 and incoming 150, lastUpdate 160 writes and lastUpdate 120
        // skips.
        if (updateLast == rules.updateLast || lastUpdate >= updateLast) {
            rules.ongoingLast = 0L;
            rules.ongoingStep = 0L;
            rules.updateLast = lastUpdate;
            if (threshold >= owner.season) {
                // The float product is truncated toward zero, so a baseStep of 7 gives 3; a
                // threshold below the owner's season uses yearlyStep times 365 instead.
                rules.updateStep = (long) (baseStep * 0.5F);
            } else {
                rules.updateStep = yearlyStep * 365L;
            }
            // A bad entryIndex or an element that is not a LeagueConfig throws here, after rules
            // was changed in memory but before either write.
            owner.repository.writeRuleStandingsToDB(rules, ((StandingsViewModel.LeagueConfig) entries.get(entryIndex)).leagueId, threshold);
            owner.repository.writeStandingsToDB(standings.standings);
        }
    }

    public StandingsUpdater(StandingsViewModel owner, FireCheckRules rules, long lastUpdate, int threshold, long baseStep, long yearlyStep, List entries, int entryIndex, FootballRepository.FixtureBundle standings) {
        this.owner = owner;
        this.rules = rules;
        this.lastUpdate = lastUpdate;
        this.threshold = threshold;
        this.baseStep = baseStep;
        this.yearlyStep = yearlyStep;
        this.entries = entries;
        this.entryIndex = entryIndex;
        this.standings = standings;
    }
}
