/*
 * Publishes a fetched league catalog to the view model's countries and leagues LiveData. It then
 * writes the catalog as JSON to the app-private file countries.json, stamped with the rule's
 * updateLast. A failed write is logged as a warning and not rethrown.
 */
package app.sync;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import java.io.IOException;
import java.io.OutputStreamWriter;

import api.football.FootballRepository;
import io.reactivex.functions.Consumer;

public class CountriesCacheWriter implements Consumer {
    public final FootballViewModel.CountriesRulesCallback parent;
    public final FireCheckRules rules;

    public CountriesCacheWriter(FootballViewModel.CountriesRulesCallback parent, FireCheckRules rules) {
        this.parent = parent;
        this.rules = rules;
    }

    @Override
    public void accept(Object o) {
        FootballRepository.LeagueCatalog bundle = (FootballRepository.LeagueCatalog) o;
        parent.viewModel.countriesLive.setValue(bundle.countries);
        parent.viewModel.leaguesLive.setValue(bundle.leagues);
        // Countries and leagues are set on LiveData directly, while the seasons list is handed
        // only to GsonFactory.create together with seasonsLive.
        String json = GsonFactory.create(parent.viewModel.seasonsLive, bundle.seasons)
                .toJson(new CountriesCache(Long.valueOf(rules.updateLast), bundle.countries, bundle.leagues, bundle.seasons));
        try {
            // Mode 0 is Context.MODE_PRIVATE, so each write replaces the whole earlier file rather
            // than appending to it.
            OutputStreamWriter writer = new OutputStreamWriter(parent.viewModel.getApplication().openFileOutput("countries.json", 0));
            writer.write(json);
            writer.close();
        } catch (IOException e) {
            FileErrorLog.logWarning(e, new StringBuilder("File write failed: "), "footballSMART");
        }
    }
}
