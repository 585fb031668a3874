package api.football;

/**
 * Source that requests fixtures with no league, season or country filter.
 */
public class SimpleRequestSource implements reactive.EmissionSource<FootballRepository.FixtureBundle> {

    public final FootballRepository service;

    public SimpleRequestSource(FootballRepository service){
        this.service = service;
    }

    @Override
    public void subscribe(reactive.EmissionSink<FootballRepository.FixtureBundle> callback) {
        // Only the leading number is non-default; every other argument is zero or empty.
        service.getFixtures(callback, 65, 0,0, "",0,0, 0, 0, "");

    }
}
