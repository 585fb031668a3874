/*
 * Last step of loading the catalog from the repository. With countries, leagues and seasons in
 * hand, it publishes countries and leagues and writes all three as JSON to countries.json, stamped
 * with the rule's updateLast. A failed write is logged as a warning.
 */
package app.sync;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

import io.reactivex.functions.Consumer;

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
        FootballViewModel viewModel = parentStep.parentStep.parent.viewModel;
        viewModel.countriesLive.setValue(parentStep.countries);
        viewModel.leaguesLive.setValue(leagues);
        String json = GsonFactory.create(viewModel.seasonsLive, seasons)
                .toJson(new CountriesCache(Long.valueOf(parentStep.parentStep.rules.updateLast), parentStep.countries, leagues, seasons));
        try {
            // Mode 0 (MODE_PRIVATE) replaces any earlier countries.json, the same file that
            // CountriesCacheWriter writes.
            OutputStreamWriter writer = new OutputStreamWriter(viewModel.getApplication().openFileOutput("countries.json", 0));
            writer.write(json);
            writer.close();
        } catch (IOException e) {
            FileErrorLog.logWarning(e, new StringBuilder("File write failed: "), "footballSMART");
        }
    }
}
