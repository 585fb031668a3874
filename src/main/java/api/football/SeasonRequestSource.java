/*
 * Delegates each subscription to the repository's fetchFixtures with the constant 80, the stored
 * league id, season and country, and zeros or an empty string for the other arguments; results
 * reach subscribers through the passed emitter.
 */
package api.football;

public class SeasonRequestSource implements io.reactivex.ObservableOnSubscribe<FootballRepository.FixtureBundle> {

    public final FootballRepository service;
    public final int leagueId;
    public final int season;
    public final String country;

    public SeasonRequestSource(FootballRepository service, int leagueId, int season, String country){
        this.service = service;
        this.leagueId = leagueId;
        this.season = season;
        this.country = country;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<FootballRepository.FixtureBundle> callback) {
        service.fetchFixtures(callback, 80, leagueId,season, "",0,0, 0, 0, country);

    }
}
