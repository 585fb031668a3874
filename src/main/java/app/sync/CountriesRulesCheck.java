package app.sync;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCountry;

import api.football.FootballRepository;
import functions.Consumer;

public class CountriesRulesCheck implements Consumer {
    public final CountriesFetchCallback parentStep;
    public final FootballRepository.CountriesBundle bundle;

    public CountriesRulesCheck(CountriesFetchCallback parent, FootballRepository.CountriesBundle bundle) {
        parentStep = parent;
        this.bundle = bundle;
    }

    /**
     * Commits only if the stored updateLast still equals the one this sync started from; otherwise
     * nothing is written and no live data changes.
     */
    @Override
    public void accept(Object o) {
        long updateLast = ((FireCheckRules) o).updateLast;
        CountriesFetchCallback parent = parentStep;
        FireCheckRules rules = parent.rules;
        if (updateLast == rules.updateLast) {
            rules.ongoingLast = 0L;
            rules.ongoingStep = 0L;
            rules.updateLast = parent.newUpdateLast;
            // The stored step is five times the new one; for example, 60 becomes 300.
            rules.updateStep = parent.newUpdateStep * 5L;
            parent.parent.this$0.repository.writeRuleCountriesToDB(rules);
            for (FireCountry country : bundle.countries) {
                String countryName = country.country.countryName;
                country.leagues.size();
            }
            // The rule is written before the country data it describes.
            parentStep.parent.this$0.repository.writeCountriesToDB(bundle.countries);
            parentStep.parent.this$0.repository.writeLeaguesToDB(bundle.leagues);
            parentStep.parent.this$0.repository.writeSeasonsToDB(bundle.seasons);
            parentStep.parent.this$0.countriesLive.k(bundle.countries);
            parentStep.parent.this$0.leaguesLive.k(bundle.leagues);
            parentStep.parent.this$0.seasonsLive.k(bundle.seasons);
        }
    }
}
