package app.sync;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCheckRules;

import java.io.IOException;
import java.io.OutputStreamWriter;

import api.football.FootballRepository;
import cache.CountriesCache;
import functions.Consumer;
import util.JsonOutline;
import util.LogOutline;

/**
 * Publishes the bundle and writes countries.json in the same format as SeasonsLoadedCallback, with
 * no rule check and no database writes.
 */
public class CountriesCacheWriter implements Consumer {
    public final FootballViewModel$CountriesRulesCallback parent;
    public final FireCheckRules rules;

    public CountriesCacheWriter(FootballViewModel$CountriesRulesCallback parent, FireCheckRules rules) {
        this.parent = parent;
        this.rules = rules;
    }

    @Override
    public void accept(Object o) {
        FootballRepository.CountriesBundle bundle = (FootballRepository.CountriesBundle) o;
        parent.this$0.countriesLive.k(bundle.countries);
        parent.this$0.leaguesLive.k(bundle.leagues);
        String json = JsonOutline.setAndCreateGson(parent.this$0.seasonsLive, bundle.seasons)
                .toJson(new CountriesCache(Long.valueOf(rules.updateLast), bundle.countries, bundle.leagues, bundle.seasons));
        try {
            // Mode 0 is MODE_PRIVATE, which replaces any existing file.
            OutputStreamWriter writer = new OutputStreamWriter(parent.this$0.appContext.openFileOutput("countries.json", 0));
            writer.write(json);
            writer.close();
        } catch (IOException e) {
            // A failed write is only logged; the live data has already been updated.
            LogOutline.logWarning(e, android.support.v4.media.a_2.a("File write failed: "), "footballSMART");
        }
    }
}
