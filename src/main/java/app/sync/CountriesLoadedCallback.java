/*
 * First step of loading the country catalog from the local repository. Given the countries list,
 * it triggers the league inquiry and subscribes LeaguesLoadedCallback, which carries the countries
 * forward.
 */
package app.sync;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import java.util.List;

import io.reactivex.functions.Consumer;

public class CountriesLoadedCallback implements Consumer {
    public final FootballViewModel.CountriesRulesCallback parent;
    public final FireCheckRules rules;

    public CountriesLoadedCallback(FootballViewModel.CountriesRulesCallback parent, FireCheckRules rules) {
        this.parent = parent;
        this.rules = rules;
    }

    @Override
    public void accept(Object o) {
        List countries = (List) o;
        parent.viewModel.repository.inquiryLeagues();
        parent.viewModel.repository.getLeagues().subscribe(new LeaguesLoadedCallback(this, countries));
    }
}
