/*
 * Delegates each subscription to the repository's fetchFixtures with the constant 65 and zeros or
 * empty strings for every other argument, the country included.
 */
package api.football;

public class SimpleRequestSource implements io.reactivex.ObservableOnSubscribe<FootballRepository.FixtureBundle> {

    public final FootballRepository service;

    public SimpleRequestSource(FootballRepository service){
        this.service = service;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<FootballRepository.FixtureBundle> callback) {
        service.fetchFixtures(callback, 65, 0,0, "",0,0, 0, 0, "");

    }
}
