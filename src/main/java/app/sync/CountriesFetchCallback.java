/*
 * Runs after a league catalog has been fetched. It reads the stored countries rule and passes the
 * catalog to CountriesRulesCheck. The new updateLast and updateStep are held here so that the
 * check can record them if the stored rule still matches.
 */
package app.sync;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import api.football.FootballRepository;
import io.reactivex.functions.Consumer;

public class CountriesFetchCallback implements Consumer {
    public final FootballViewModel.CountriesRulesCallback parent;
    public final FireCheckRules rules;
    public final long newUpdateLast;
    public final long newUpdateStep;

    public CountriesFetchCallback(FootballViewModel.CountriesRulesCallback parent, FireCheckRules rules, long newUpdateLast, long newUpdateStep) {
        this.parent = parent;
        this.rules = rules;
        this.newUpdateLast = newUpdateLast;
        this.newUpdateStep = newUpdateStep;
    }

    @Override
    public void accept(Object o) {
        FootballRepository.LeagueCatalog bundle = (FootballRepository.LeagueCatalog) o;
        String.valueOf(bundle.countries.size());
        String.valueOf(bundle.leagues.size());
        String.valueOf(bundle.seasons.size());
        // Nothing is saved at this point; saving and publishing happen only inside
        // CountriesRulesCheck, after the stored rule has been read.
        parent.viewModel.repository.getRuleCountriesObservable().subscribe(new CountriesRulesCheck(this, bundle));
    }
}
