package api.football;

/**
 * Requests fixtures for one league and season through getFixtures. The other arguments are fixed
 * values.
 */
public class PlayerStatsSource implements aa.c_2<FootballRepository.FixtureBundle> {

    public final FootballRepository api;
    public final int leagueId;
    public final int season;

    public PlayerStatsSource(FootballRepository api,int leagueId,int season) {
        this.api = api;
        this.leagueId=leagueId;
        this.season=season;
    }
    @Override
    public void subscribe(aa.b_2<FootballRepository.FixtureBundle> emitter) {
        api.getFixtures(emitter,1,leagueId,season,"",0,0,0,0,"");
    }

}
