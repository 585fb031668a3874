/*
 * Middle step of loading the catalog. Given the leagues list, it triggers the seasons inquiry and
 * subscribes SeasonsLoadedCallback with the leagues. The countries stay reachable through
 * parentStep.
 */
package app.sync;

import java.util.List;

import io.reactivex.functions.Consumer;

public class LeaguesLoadedCallback implements Consumer {
    public final CountriesLoadedCallback parentStep;
    public final List countries;

    public LeaguesLoadedCallback(CountriesLoadedCallback parent, List countries) {
        parentStep = parent;
        this.countries = countries;
    }

    @Override
    public void accept(Object o) {
        List leagues = (List) o;
        parentStep.parent.viewModel.repository.inquirySeasons();
        parentStep.parent.viewModel.repository.getSeasons().subscribe(new SeasonsLoadedCallback(this, leagues));
    }
}
