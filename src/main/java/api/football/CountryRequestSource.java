/*
 * Delegates each subscription to the repository's fetchFixtures, giving it the emitter, the
 * constant 90 and the stored country, with zeros or an empty string for every other argument.
 */
package api.football;

public class CountryRequestSource implements io.reactivex.ObservableOnSubscribe<FootballRepository.FixtureBundle> {

    public final FootballRepository service;
    public final String country;

    public CountryRequestSource(FootballRepository service, String country){
        this.service = service;
        this.country = country;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<FootballRepository.FixtureBundle> callback) {
        service.fetchFixtures(callback, 90, 0,0, "",0,0, 0, 0, country);

    }
}
