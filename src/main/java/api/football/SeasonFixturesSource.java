/*
 * Adapts one league-season fixtures request to an RxJava source. Each subscription calls
 * fetchFixtures once and hands it the emitter, so the repository does the emitting and completing.
 */
package api.football;

/**
 * Requests fixtures for one league and season through fetchFixtures. The other arguments are fixed
 * values.
 */
public class SeasonFixturesSource implements io.reactivex.ObservableOnSubscribe<FootballRepository.FixtureBundle> {

    public final FootballRepository api;
    public final int leagueId;
    public final int season;

    public SeasonFixturesSource(FootballRepository api,int leagueId,int season) {
        this.api = api;
        this.leagueId=leagueId;
        this.season=season;
    }
    @Override
    public void subscribe(io.reactivex.ObservableEmitter<FootballRepository.FixtureBundle> emitter) {
        // Only leagueId and season vary between calls.
        api.fetchFixtures(emitter,1,leagueId,season,"",0,0,0,0,"");
    }

}
