/*
 * Declares the HTTP GET endpoints the football sources call. Each returns a Retrofit Call whose
 * response type the matching callback unpacks. Sources build the implementation through
 * ServiceFactory and enqueue one call per subscription. Several methods share one path and differ
 * only in which query parameters they send.
 */
package api.football;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Retrofit interface. Every method sends the same host and key headers. Paths are relative, so the
 * base URL given to RetrofitFactory.createRetrofit must end in a slash.
 */
public interface FootballApi {

    /**
     * Free-text team search; the same teams path also serves getTeam and getTeams with other
     * filters.
     */
    @GET("teams")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<TeamsResponse> searchTeams(@Query("search") String searchQuery);

    /**
     * Statistics for one team within one league season; all three ids are sent.
     */
    @GET("teams/statistics")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<TeamStatisticsResponse> getTeamStatistics(@Query("league") int leagueId, @Query("season") int season, @Query("team") int teamId);

    /**
     * Player search narrowed to one season and league.
     */
    @GET("players")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<PlayersResponse> searchPlayers(@Query("search") String searchQuery, @Query("season") int season, @Query("league") int leagueId);

    /**
     * The countries endpoint is decoded as LeaguesResponse, a different type from the
     * LeaguesResponse2 used for the leagues path.
     */
    @GET("countries")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<LeaguesResponse> getCountries();

    /**
     * All leagues, with no filter.
     */
    @GET("leagues")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<LeaguesResponse2> getLeagues();

    /**
     * The same leagues path, filtered to the leagues a team plays in.
     */
    @GET("leagues")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<LeaguesResponse2> getTeamLeagues(@Query("team") int teamId);

    /**
     * Odds for one fixture; FixtureOddsCallback emits only when exactly one entry returns.
     */
    @GET("odds")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<OddsResponse> getFixtureOdds(@Query("fixture") int fixtureId);

    /**
     * Predictions for one fixture, mapped by FixturePredictionCallback.
     */
    @GET("predictions")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<PredictionsResponse> getPredictions(@Query("fixture") int fixtureId);

    /**
     * Squad of one team; SquadCallback keeps only the first entry.
     */
    @GET("players/squads")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<SquadsResponse> getSquad(@Query("team") int teamId);

    /**
     * The path literal is sent exactly as written, so its spelling is part of the URL.
     */
    @GET("coachs")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<CoachResponse> getCoaches(@Query("team") int teamId);

    /**
     * The four top-list methods share the league and season parameters and the PlayersResponse
     * type, and differ only in path.
     */
    @GET("players/topscorers")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<PlayersResponse> getTopScorers(@Query("league") int leagueId, @Query("season") int season);

    @GET("players/topassists")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<PlayersResponse> getTopAssists(@Query("league") int leagueId, @Query("season") int season);

    @GET("players/topyellowcards")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<PlayersResponse> getTopYellowCards(@Query("league") int leagueId, @Query("season") int season);

    @GET("players/topredcards")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<PlayersResponse> getTopRedCards(@Query("league") int leagueId, @Query("season") int season);

    /**
     * Transfer history of one player.
     */
    @GET("transfers")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<PlayerTransfersResponse> getTransfers(@Query("player") int playerId);

    /**
     * The same players path as searchPlayers, but selected by player id and season.
     */
    @GET("players")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<PlayersResponse> getPlayers(@Query("id") int playerId, @Query("season") int season);

    /**
     * Trophies of one player, wrapped by TrophiesCallback.
     */
    @GET("trophies")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<PlayerTrophiesResponse> getTrophies(@Query("player") int playerId);

    /**
     * A single team by id, the request TeamInfoSource makes.
     */
    @GET("teams")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<TeamsResponse> getTeam(@Query("id") int teamId);

    /**
     * All teams of one league season.
     */
    @GET("teams")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<TeamsResponse> getTeams(@Query("league") int leagueId, @Query("season") int season);

    /**
     * One fixture by its id.
     */
    @GET("fixtures")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<FixtureResponse> getFixtureById(@Query("id") int fixtureId);

    @GET("fixtures?live=all")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<FixtureResponse> getLiveFixtures();

    /**
     * next caps how many upcoming fixtures return; a limit of 10 asks for the next ten.
     */
    @GET("fixtures")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<FixtureResponse> getNextLeagueFixtures(@Query("league") int leagueId, @Query("next") int limit);

    @GET("fixtures")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<FixtureResponse> getNextTeamFixtures(@Query("team") int teamId, @Query("next") int limit);

    /**
     * last is the counterpart for fixtures already played.
     */
    @GET("fixtures")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<FixtureResponse> getLastLeagueFixtures(@Query("league") int leagueId, @Query("last") int limit);

    @GET("fixtures")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<FixtureResponse> getLastTeamFixtures(@Query("team") int teamId, @Query("last") int limit);

    /**
     * round is sent as a string and URL-encoded by Retrofit.
     */
    @GET("fixtures")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<FixtureResponse> getFixturesByRound(@Query("league") int leagueId, @Query("season") int season, @Query("round") String round);

    /**
     * All fixtures of a team within one league season.
     */
    @GET("fixtures")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<FixtureResponse> getTeamFixtures(@Query("team") int teamId, @Query("league") int leagueId, @Query("season") int season);

    @GET("fixtures?live=all")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<FixtureResponse> getLiveLeagueFixtures(@Query("league") int leagueId);

    /**
     * Live fixtures narrowed to one team.
     */
    @GET("fixtures?live=all")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<FixtureResponse> getLiveTeamFixtures(@Query("team") int teamId);

    /**
     * The whole fixture list of a league season.
     */
    @GET("fixtures")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<FixtureResponse> getLeagueFixtures(@Query("league") int leagueId, @Query("season") int season);

    /**
     * date is passed as a plain string; no format check happens on this side.
     */
    @GET("fixtures")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<FixtureResponse> getFixturesByDate(@Query("league") int leagueId, @Query("date") String date, @Query("season") int season);

    /**
     * The same date filter, applied across all leagues.
     */
    @GET("fixtures")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<FixtureResponse> getFixturesOnDate(@Query("date") String date);

    /**
     * League table for one season.
     */
    @GET("standings")
    @Headers({"x-rapidapi-host: v3.football.api-sports.io", "x-rapidapi-key: YOUR_API_KEY"})
    Call<StandingsResponse> getStandings(@Query("league") int leagueId, @Query("season") int season);
}
