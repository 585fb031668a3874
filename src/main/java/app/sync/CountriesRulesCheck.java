/*
 * Commits a freshly fetched league catalog only if the stored countries rule is unchanged, meaning
 * its updateLast equals the one in the captured rule. On a match it resets the ongoing fields,
 * records the new update times and saves the rule, countries, leagues and seasons. It then
 * publishes all three lists to LiveData. On a mismatch the catalog is dropped and no LiveData
 * changes.
 */
package app.sync;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCountry;

import api.football.FootballRepository;
import io.reactivex.functions.Consumer;

public class CountriesRulesCheck implements Consumer {
    public final CountriesFetchCallback parentStep;
    public final FootballRepository.LeagueCatalog bundle;

    public CountriesRulesCheck(CountriesFetchCallback parent, FootballRepository.LeagueCatalog bundle) {
        parentStep = parent;
        this.bundle = bundle;
    }

    @Override
    public void accept(Object o) {
        long updateLast = ((FireCheckRules) o).updateLast;
        CountriesFetchCallback parent = parentStep;
        FireCheckRules rules = parent.rules;
        // The captured rule object is changed in place before it is saved, so every holder of that
        // reference sees the new times.
        if (updateLast == rules.updateLast) {
            rules.ongoingLast = 0L;
            rules.ongoingStep = 0L;
            rules.updateLast = parent.newUpdateLast;
            // The stored step is five times the step passed in; for example, a step of 600 is
            // saved as 3000.
            rules.updateStep = parent.newUpdateStep * 5L;
            parent.parent.viewModel.repository.writeRuleCountriesToDB(rules);
            for (FireCountry country : bundle.countries) {
                String countryName = country.country.countryName;
                country.leagues.size();
            }
            parentStep.parent.viewModel.repository.writeCountriesToDB(bundle.countries);
            parentStep.parent.viewModel.repository.writeLeaguesToDB(bundle.leagues);
            parentStep.parent.viewModel.repository.writeSeasonsToDB(bundle.seasons);
            parentStep.parent.viewModel.countriesLive.setValue(bundle.countries);
            parentStep.parent.viewModel.leaguesLive.setValue(bundle.leagues);
            parentStep.parent.viewModel.seasonsLive.setValue(bundle.seasons);
        }
    }
}
