package app.sync;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

import cache.CountriesCache;
import functions.Consumer;
import util.JsonOutline;
import util.LogOutline;

/**
 * Last of three repository reads. Publishes countries, leagues and seasons, then caches them in
 * countries.json with the rules' updateLast.
 */
public class SeasonsLoadedCallback implements Consumer {
    public final LeaguesLoadedCallback parentStep;
    public final List leagues;

    public SeasonsLoadedCallback(LeaguesLoadedCallback parent, List leagues) {
        parentStep = parent;
        this.leagues = leagues;
    }

    @Override
    public void accept(Object o) {
        List seasons = (List) o;
        FootballViewModel viewModel = parentStep.parentStep.parent.this$0;
        viewModel.countriesLive.k(parentStep.countries);
        viewModel.leaguesLive.k(leagues);
        String json = JsonOutline.setAndCreateGson(viewModel.seasonsLive, seasons)
                .toJson(new CountriesCache(Long.valueOf(parentStep.parentStep.rules.updateLast), parentStep.countries, leagues, seasons));
        try {
            // Mode 0 is MODE_PRIVATE, which replaces any existing file.
            OutputStreamWriter writer = new OutputStreamWriter(viewModel.appContext.openFileOutput("countries.json", 0));
            writer.write(json);
            writer.close();
        } catch (IOException e) {
            // A failed write is only logged; the live data has already been updated.
            LogOutline.logWarning(e, android.support.v4.media.a_2.a("File write failed: "), "footballSMART");
        }
    }
}
