/*
 * Fetches football data over HTTP with Retrofit, turns the JSON replies into the app's model
 * objects, and delivers them through RxJava emitters. Every fetch path builds a lenient Gson
 * converter and an API client, picks one endpoint from its arguments, and records a call name
 * through MainActivity's app instance. It then enqueues the request asynchronously. Teams and
 * fixtures are written into an emitter the caller supplies, while players and countries are
 * wrapped in deferred Observables whose request starts only on subscription. Fixture replies are
 * flattened into a FixtureBundle of rounds, fixtures and per-match details, and player and country
 * replies are handed to callback classes that receive this repository. countriesObservable stays
 * null until prepareCountries has run.
 */
package api.football;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCountry;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireFixture;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireLeague;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireSeason;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireStanding;
import com.miravex.sat28tech.footballalmanac.MainActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;

import app.api.model.MatchDetail;
import app.api.model.PlayerProfile;
import app.api.model.RoundInfo;
import app.api.model.TeamInfo;
import app.api.model.TopScorer;
import app.api.model.Venue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Apart from the league lists and countriesObservable, no state survives between calls: each
 * request path builds its own client, so one instance can serve any number of fetches.
 */
public class FootballRepository {

//_________________________________________________________________________ TEAMS


    public void fetchTeams(final ObservableEmitter<List<TeamInfo>> observer, final int leagueId, final int season, String callType) {
        // callType doubles as the mode switch: an empty string queries the teams of leagueId in
        // season, and any other text is sent as a search term. It must not be null because isEmpty
        // is called on it. The list is created per call and filled only inside the response
        // callback.
        final List<TeamInfo> teams = new ArrayList<>();

        // setLenient makes Gson accept JSON that strict parsing would reject; the same three-step
        // converter setup is repeated in each fetch.
        GsonBuilder gson_ = new GsonBuilder();
        gson_.setLenient();
        Gson gson = gson_.create();

        // The builder starts from the API base URL; ServiceFactory receives the builder, its
        // converter list and the Gson converter, and its result is cast to FootballApi, so a new
        // client exists per call.
        Retrofit.Builder retrofit_ = RetrofitFactory.createRetrofit("https://v3.football.api-sports.io/");
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        FootballApi footballApi = (FootballApi) ServiceFactory.createService(retrofit_.converterFactories(), converterFactory, retrofit_, FootballApi.class);

        Call<TeamsResponse> queryTeams;
        if (callType.isEmpty()) {
            queryTeams = footballApi.getTeams(leagueId, season);
            // The call name is recorded before the request is enqueued, so it counts attempts
            // whether or not a reply ever arrives.
            if (MainActivity.instance != null && MainActivity.instance.appInstance != null)
                MainActivity.instance.appInstance.logCall("getTeamInfoByLeague");
        } else {
            // Search mode sends callType as the search term; leagueId and season play no part in
            // this request.
            queryTeams = footballApi.searchTeams(callType);
            if (MainActivity.instance.appInstance != null)
                MainActivity.instance.appInstance.logCall("getTeamInfoSearch");
        }

        // enqueue returns at once and the emitter is signalled later from the callback, so
        // fetchTeams itself never returns data to its caller.
        queryTeams.enqueue(new Callback<TeamsResponse>() {
            @Override
            public void onResponse(Call<TeamsResponse> call, Response<TeamsResponse> response) {
                // Retrofit gives a null body for non-2xx replies, so an HTTP error falls through
                // to onComplete with no item rather than reaching onError.
                if (response.body() != null && response.body().response != null) {
                    for (TeamsResponse.TeamVenueEntry entry : response.body().response) {

                        // Every TeamInfo gets a non-null Venue even when the entry has none, so
                        // readers can dereference item.venue without a check; missing team or
                        // venue data leave those fields at their defaults.
                        TeamInfo item = new TeamInfo();
                        item.venue = new Venue();

                        TeamsResponse.TeamInfo team = entry.team;
                        if (team != null) {
                            item.id = team.id;
                            item.teamName = team.name;
                            item.teamLogo = team.logo;
                            item.teamCountry = team.country;
                            item.teamFounded = team.founded;
                            item.national = team.national;
                        }

                        TeamsResponse.VenueInfo venueInfo = entry.venue;
                        if (venueInfo != null) {
                            Venue venue = item.venue;
                            venue.id = venueInfo.id;
                            venue.venueName = venueInfo.name;
                            venue.venueImage = venueInfo.image;
                            venue.venueAddress = venueInfo.address;
                            venue.venueCity = venueInfo.city;
                            venue.venueCapacity = venueInfo.capacity;
                            venue.venueSurface = venueInfo.surface;
                        }

                        teams.add(item);
                    }
                    // One list holding every mapped team is emitted once, in the order of the
                    // reply.
                    observer.onNext(teams);
                }
                // Completes even when the body or its list is null, in which case no list is
                // emitted first. On failure the emitter receives the error.
                observer.onComplete();
            }

            @Override
            public void onFailure(Call<TeamsResponse> call, Throwable t) {
                Log.e("footballSMART", "RetroAPFTTeam error");
                // Network and conversion failures end the stream with the throwable, and no
                // partial list is emitted.
                observer.onError(t);
            }
        });
    }


//_________________________________________________________________________ FIXTURES


    public void fetchFixtures(final ObservableEmitter<FixtureBundle> observer, final int type, final int leagueId, final int season, final String round, final int fixture_id, final int team_id, final int last, final int next, final String date) {
        // Only the arguments the chosen type uses matter. For example, type 4 reads team_id and
        // last, while leagueId, season, round, date and next are ignored for that query.
        final FixtureBundle bundle = new FixtureBundle();

        GsonBuilder gson_ = new GsonBuilder();
        gson_.setLenient();
        Gson gson = gson_.create();

        Retrofit.Builder retrofit_ = RetrofitFactory.createRetrofit("https://v3.football.api-sports.io/");
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        FootballApi footballApi = (FootballApi) ServiceFactory.createService(retrofit_.converterFactories(), converterFactory, retrofit_, FootballApi.class);

        Call<FixtureResponse> queryFixtures;
        // Type codes select the endpoint: 1 league season, 2 one round, 60 live in a league, 80
        // league on a date, 40 last N of a league, 50 next N of a league, 90 all on a date, 65 all
        // live, 3 one fixture, and 4 to 7 a team's last, next, live and season fixtures.
        switch (type) {
            case 1:
                queryFixtures = footballApi.getLeagueFixtures(leagueId, season);
                break;
            case 2:
                queryFixtures = footballApi.getFixturesByRound(leagueId, season, round);
                break;
            case 60:
                queryFixtures = footballApi.getLiveLeagueFixtures(leagueId);
                break;
            case 80:
                queryFixtures = footballApi.getFixturesByDate(leagueId, date, season);
                break;
            case 40:
                queryFixtures = footballApi.getLastLeagueFixtures(leagueId, last);
                break;
            case 50:
                queryFixtures = footballApi.getNextLeagueFixtures(leagueId, next);
                break;
            case 90:
                queryFixtures = footballApi.getFixturesOnDate(date);
                break;
            case 65:
                queryFixtures = footballApi.getLiveFixtures();
                break;
            case 3:
                queryFixtures = footballApi.getFixtureById(fixture_id);
                break;
            case 4:
                queryFixtures = footballApi.getLastTeamFixtures(team_id, last);
                break;
            case 5:
                queryFixtures = footballApi.getNextTeamFixtures(team_id, next);
                break;
            case 6:
                queryFixtures = footballApi.getLiveTeamFixtures(team_id);
                break;
            case 7:
                queryFixtures = footballApi.getTeamFixtures(team_id, leagueId, season);
                break;
            default:
                Log.e("footballSMART", "Error type of fixtures query");
                // An unknown type is logged and the method returns before any request or call
                // logging, leaving the emitter without any signal.
                return;
        }
        // The call name embeds the type code, so type 40 is recorded as geFixtures40.
        if (MainActivity.instance != null && MainActivity.instance.appInstance != null)
            MainActivity.instance.appInstance.logCall("geFixtures" + type);


        queryFixtures.enqueue(new Callback<FixtureResponse>() {
            @Override
            public void onResponse(Call<FixtureResponse> call, Response<FixtureResponse> response) {
                // Unlike fetchTeams, a non-2xx reply here ends the stream with an error instead of
                // completing empty.
                if (response.isSuccessful()) {

                    List<FixtureResponse.FixtureEntry> allEntries = response.body().response;
                    // This counter numbers rounds in order of first appearance: the first new
                    // round gets natOrder 0, the next 1, and so on, independent of round names or
                    // timestamps.
                    int[] natOrder = new int[]{0};

                    for (FixtureResponse.FixtureEntry entry : allEntries) {

                        // Group fixtures by round name, widening the round's date range
                        boolean inRound = false;
                        // The linear scan matches by round name only, not league or season, so
                        // with the all-leagues queries (types 90 and 65) fixtures of different
                        // leagues sharing a round name fold into the first such RoundInfo. For
                        // example, timestamps 1000, 900 and 1200 in one round move dateStart from
                        // 1000 to 900 and dateEnd from 1000 to 1200.
                        for (int k = 0; k < bundle.rounds.size(); k++) {
                            if (bundle.rounds.get(k).roundName.equals(entry.league.round)) {
                                inRound = true;
                                if (entry.fixture.timestamp < bundle.rounds.get(k).dateStart) {
                                    bundle.rounds.get(k).dateStart = entry.fixture.timestamp;
                                }
                                if (entry.fixture.timestamp > bundle.rounds.get(k).dateEnd) {
                                    bundle.rounds.get(k).dateEnd = entry.fixture.timestamp;
                                }
                                // A name matches at most one round because rounds are added only
                                // when no match exists, so stopping at the first hit is enough.
                                break;
                            }
                        }

                        // A new round starts with dateStart and dateEnd both equal to this
                        // fixture's timestamp; later fixtures of the round only widen that range.
                        if (!inRound) {
                            RoundInfo roundItem = new RoundInfo();
                            FixtureResponse.LeagueInfo leagueInfo = entry.league;
                            FixtureResponse.Fixture fixtureInfo = entry.fixture;
                            if (leagueInfo != null) {
                                roundItem.leagueId = leagueInfo.leagueId;
                                roundItem.seasonYear = entry.league.season;
                                roundItem.roundName = entry.league.round;
                            }
                            if (fixtureInfo != null) {
                                roundItem.dateStart = fixtureInfo.timestamp;
                                roundItem.dateEnd = fixtureInfo.timestamp;
                            }
                            roundItem.natOrder = natOrder[0];
                            natOrder[0]++;

                            bundle.rounds.add(roundItem);
                        }


                        // One FireFixture is built for every entry regardless of round, and
                        // entry.league and entry.fixture are dereferenced directly here, so each
                        // entry is expected to carry both.
                        FireFixture item = new FireFixture();

                        item.leagueId = entry.league.leagueId;
                        item.leagueName = entry.league.leagueName;
                        item.leagueLogo = entry.league.logo;
                        item.seasonYear = entry.league.season;
                        item.roundName = entry.league.round;

                        item.idFixture = entry.fixture.fixtureId;
                        item.country = entry.league.country;
                        item.dateDesc = entry.fixture.date;
                        item.dateNumb = entry.fixture.timestamp;
                        item.timezone = entry.fixture.timezone;

                        // minutes and elapsed both receive the same elapsed value; statusCode
                        // holds the short status name and statusDesc the long one.
                        FixtureResponse.MatchStatus statusFixture = entry.fixture.status;
                        if (statusFixture != null) {
                            item.minutes = statusFixture.elapsed;
                            item.statusDesc = statusFixture.longName;
                            item.statusCode = statusFixture.shortName;
                            item.elapsed = statusFixture.elapsed;
                        }
                        item.referee = entry.fixture.referee;

                        // The stadium comes from the fixture's venue block, and its city is stored
                        // as stadiumLocation.
                        FixtureResponse.Venue venueInfo = entry.fixture.venue;
                        if (venueInfo != null) {
                            item.stadiumId = venueInfo.venueId;
                            item.stadiumName = venueInfo.venueName;
                            item.stadiumLocation = venueInfo.city;
                        }

                        FixtureResponse.MatchTeams matchTeams = entry.teams;
                        if (matchTeams != null) {
                            FixtureResponse.HomeTeamInfo home = matchTeams.homeTeam;
                            if (home != null) {
                                item.homeId = home.teamId;
                                item.homeName = home.teamName;
                                item.homeLogo = home.teamLogo;
                            }
                            FixtureResponse.AwayTeamInfo away = matchTeams.awayTeam;
                            if (away != null) {
                                item.awayId = away.teamId;
                                item.awayName = away.teamName;
                                item.awayLogo = away.teamLogo;
                            }
                        }


                        // The goals block feeds the Final fields, while the nested score object
                        // feeds the per-period fields below.
                        FixtureResponse.GoalsScore goalsInfo = entry.goals;
                        if (goalsInfo != null) {
                            item.scoreHomeFinal = goalsInfo.homeGoals;
                            item.scoreawayFinal = goalsInfo.awayGoals;
                        }

                        FixtureResponse.Score score = entry.score;
                        if (score != null) {
                            FixtureResponse.HalfTimeScore halfTime = score.halfTime;
                            if (halfTime != null) {
                                item.scoreHomeFirstHalf = halfTime.homeScore;
                                item.scoreawayFirstHalf = halfTime.awayScore;
                            }

                            // The SecondHalf fields hold whatever the reply reports as the
                            // full-time score.
                            FixtureResponse.FullTimeScore fullTime = score.fullTime;
                            if (fullTime != null) {
                                item.scoreHomeSecondHalf = fullTime.homeScore;
                                item.scoreawaySecondHalf = fullTime.awayScore;
                            }

                            FixtureResponse.ExtraTimeScore extra = score.extraTime;
                            if (extra != null) {
                                item.scoreHomeExtraTime = extra.homeScore;
                                item.scoreawayExtraTime = extra.awayScore;
                            }

                            FixtureResponse.PenaltyScore penalty = score.penalty;
                            if (penalty != null) {
                                item.scoreHomePenalties = penalty.homeScore;
                                item.scoreawayPenalties = penalty.awayScore;
                            }
                        }


                        // details stays null unless the entry carries at least one of events,
                        // lineups, statistics or players, so replies without that data add nothing
                        // to fixtureDetails.
                        MatchDetail details = null;

                        if ((entry.events != null || entry.lineups != null || entry.statistics != null || entry.players != null)) {
                            details = new MatchDetail();

                            details.idFixture = entry.fixture.fixtureId;

                            if (entry.events != null) {
                                for (FixtureResponse.MatchEvent event : entry.events) {
                                    // Each event gets the home team id and both logos so it can be
                                    // tied to a side, which means item.homeId and the logos must
                                    // already be filled above.
                                    details.events.add(new MatchDetail.MatchEvent(event, item.homeId, item.homeLogo, item.awayLogo));
                                }
                            }

                            // These locals collect each side's coach, colours and formation from
                            // the lineups loop so they can be passed to MatchDetail.Team at the
                            // end. A side with no lineup keeps a null coach and colours and an
                            // empty formation.
                            MatchDetail.Coach homeCoach = null;
                            MatchDetail.Coach awayCoach = null;
                            MatchDetail.TeamColors homeTeamColors = null;
                            MatchDetail.TeamColors homeGoalkeeperColors = null;
                            MatchDetail.TeamColors awayTeamColors = null;
                            MatchDetail.TeamColors awayGoalkeeperColors = null;
                            String homeFormation = "";
                            String awayFormation = "";


                            List<FixtureResponse.Lineup> lineups = entry.lineups;
                            if (lineups != null) {
                                for (FixtureResponse.Lineup lineupData : lineups) {
                                    FixtureResponse.TeamDetails lineUpTeamDetails = lineupData.team;
                                    if (lineUpTeamDetails != null) {
                                        // The side is decided by comparing the lineup team id with
                                        // the fixture's home id using equals. Every lineup that
                                        // does not match is treated as away, so a later non-home
                                        // lineup replaces an earlier one.
                                        if (lineUpTeamDetails.teamId.equals(item.homeId)) {
                                            details.homeLineup = new MatchDetail.Lineup(lineupData);
                                            FixtureResponse.Coach coach = lineupData.coach;
                                            homeCoach = new MatchDetail.Coach(coach.coachId, coach.name);
                                            homeFormation = lineupData.formation;
                                            FixtureResponse.TeamColors color = lineupData.team.colors;
                                            if (color != null) {
                                                // Goalkeeper and outfield colour sets are read
                                                // separately; either may be absent, and the matching
                                                // local then stays null.
                                                FixtureResponse.ColorSet goalkeeperColors = color.goalkeeper;
                                                if (goalkeeperColors != null) {
                                                    homeGoalkeeperColors = new MatchDetail.TeamColors(goalkeeperColors.primary, goalkeeperColors.border, goalkeeperColors.number);
                                                }
                                                FixtureResponse.ColorSet playerColors = lineupData.team.colors.player;
                                                if (playerColors != null) {
                                                    homeTeamColors = new MatchDetail.TeamColors(playerColors.primary, playerColors.border, playerColors.number);
                                                }
                                            }
                                        } else {
                                            details.awayLineup = new MatchDetail.Lineup(lineupData);
                                            FixtureResponse.Coach coach = lineupData.coach;
                                            awayCoach = new MatchDetail.Coach(coach.coachId, coach.name);
                                            awayFormation = lineupData.formation;
                                            FixtureResponse.TeamColors color = lineupData.team.colors;
                                            if (color != null) {
                                                FixtureResponse.ColorSet goalkeeperColors = color.goalkeeper;
                                                if (goalkeeperColors != null) {
                                                    awayGoalkeeperColors = new MatchDetail.TeamColors(goalkeeperColors.primary, goalkeeperColors.border, goalkeeperColors.number);
                                                }
                                                FixtureResponse.ColorSet playerColors = lineupData.team.colors.player;
                                                if (playerColors != null) {
                                                    awayTeamColors = new MatchDetail.TeamColors(playerColors.primary, playerColors.border, playerColors.number);
                                                }
                                            }
                                        }
                                    }
                                }
                            }


                            List<FixtureResponse.TeamStatsEntry> statistics = entry.statistics;
                            if (statistics != null) {
                                for (FixtureResponse.TeamStatsEntry stat : statistics) {
                                    FixtureResponse.TeamDetails statTeamDetails = stat.team;
                                    if (statTeamDetails != null) {
                                        // Statistics use the same home-or-else split as the
                                        // lineups: the home team's rows go to homeStat and
                                        // everything else to awayStat, in reply order.
                                        if (statTeamDetails.teamId.equals(item.homeId)) {
                                            for (FixtureResponse.TeamStatistic localStat : stat.statistics) {
                                                details.homeStat.add(new MatchDetail.Stat(localStat.type, localStat.value));
                                            }
                                        } else {
                                            for (FixtureResponse.TeamStatistic awayStat : stat.statistics) {
                                                details.awayStat.add(new MatchDetail.Stat(awayStat.type, awayStat.value));
                                            }
                                        }
                                    }
                                }
                            }


                            List<FixtureResponse.TeamPlayers> playersArray = entry.players;
                            if (playersArray != null) {
                                for (FixtureResponse.TeamPlayers teamRow : playersArray) {
                                    FixtureResponse.TeamDetails teamDetail = teamRow.team;
                                    if (teamDetail != null) {
                                        // Player rows follow the same split, with one PlayerStats
                                        // per row for the matching side.
                                        if (teamDetail.teamId.equals(item.homeId)) {
                                            for (FixtureResponse.PlayerStatEntry sRow : teamRow.players) {
                                                details.homePlayerStat.add(new MatchDetail.PlayerStats(sRow));
                                            }
                                        } else {
                                            for (FixtureResponse.PlayerStatEntry sRow : teamRow.players) {
                                                details.awayPlayerStat.add(new MatchDetail.PlayerStats(sRow));
                                            }
                                        }
                                    }
                                }
                            }

                            // This block runs last because the Team objects take the coach,
                            // formation and colours gathered in the lineups loop; running it
                            // earlier would pass the initial null and empty values.
                            FixtureResponse.MatchTeams teams = entry.teams;
                            if (teams != null) {
                                FixtureResponse.HomeTeamInfo homeTeamInfo = teams.homeTeam;
                                if (homeTeamInfo != null) {
                                    details.home = new MatchDetail.Team(homeTeamInfo.teamId, homeTeamInfo.teamName, homeTeamInfo.teamLogo, homeCoach, homeFormation, homeTeamColors, homeGoalkeeperColors);
                                }
                                FixtureResponse.AwayTeamInfo awayTeamInfo = entry.teams.awayTeam;
                                if (awayTeamInfo != null) {
                                    details.away = new MatchDetail.Team(awayTeamInfo.teamId, awayTeamInfo.teamName, awayTeamInfo.teamLogo, awayCoach, awayFormation, awayTeamColors, awayGoalkeeperColors);
                                }
                            }
                        }

                        // fixtures gets every entry while fixtureDetails gets only those with
                        // details, so the two lists do not line up by index and must be joined
                        // through idFixture.
                        bundle.fixtures.add(item);
                        if (details != null) {
                            bundle.fixtureDetails.add(details);
                        }
                    }
                    // Rounds, fixtures and details are emitted together once the whole reply is
                    // processed, followed by completion.
                    observer.onNext(bundle);
                    observer.onComplete();
                } else {
                    // Logged, and the emitter receives an error carrying the status code.
                    Log.e("footballSMART", "Fixtures unsuccess " + response.code() + " " + response.message());
                    observer.onError(new Exception("Fixtures unsuccess " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<FixtureResponse> call, Throwable t) {
                // Logged, and the error is passed to the emitter.
                Log.e("footballSMART", "Fixtures failure " + t.toString());
                observer.onError(t);
            }
        });
    }




//_________________________________________________________________________ PLAYERS



    public Observable<TeamBundle> fetchPlayers(final int teamId, final String searchText, final int leagueId, final int season, final int type) {
        // Nothing is requested until subscription. Each subscriber triggers its own client build
        // and request, so subscribing twice sends two requests.
        return new ObservableCreate<>(new ObservableOnSubscribe<TeamBundle>() {

            @Override
            public void subscribe(final ObservableEmitter<TeamBundle> emitter) {
                GsonBuilder gson_ = new GsonBuilder();
                gson_.setLenient();
                Gson gson = gson_.create();

                Retrofit.Builder retrofit_ = RetrofitFactory.createRetrofit("https://v3.football.api-sports.io/");
                GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                FootballApi footballApi = (FootballApi) ServiceFactory.createService(retrofit_.converterFactories(), converterFactory, retrofit_, FootballApi.class);

                Call<PlayersResponse> queryPlayers = null;

                // type picks the query: 0 to 3 are top scorers, assists, yellow cards and red
                // cards for leagueId and season; 4 is the squad of teamId in season; and 5 is a
                // search by searchText in season and leagueId. The checks are exclusive, so at
                // most one branch assigns the call.
                if (type == 0) {
                    queryPlayers = footballApi.getTopScorers(leagueId, season);
                    // Only appInstance is checked here, unlike the teams and fixtures paths, which
                    // also check MainActivity.instance.
                    if (MainActivity.instance.appInstance != null)
                        MainActivity.instance.appInstance.logCall("getScorers");
                }
                if (type == 1) {
                    queryPlayers = footballApi.getTopAssists(leagueId, season);
                    if (MainActivity.instance.appInstance != null)
                        MainActivity.instance.appInstance.logCall("getAssiters");
                }
                if (type == 2) {
                    queryPlayers = footballApi.getTopYellowCards(leagueId, season);
                    if (MainActivity.instance.appInstance != null)
                        MainActivity.instance.appInstance.logCall("getYellowers");
                }
                if (type == 3) {
                    queryPlayers = footballApi.getTopRedCards(leagueId, season);
                    if (MainActivity.instance.appInstance != null)
                        MainActivity.instance.appInstance.logCall("getRedders");
                }
                if (type == 4) {
                    queryPlayers = footballApi.getPlayers(teamId, season);
                    if (MainActivity.instance.appInstance != null)
                        MainActivity.instance.appInstance.logCall("getPlayer");
                }
                if (type == 5) {
                    queryPlayers = footballApi.searchPlayers(searchText, season, leagueId);
                    if (MainActivity.instance.appInstance != null)
                        MainActivity.instance.appInstance.logCall("searchPlayer");
                }

                // Response handling is left to PlayerCallback, which is given this repository and
                // the emitter; subscribe returns right after enqueueing.
                queryPlayers.enqueue(new PlayerCallback(FootballRepository.this, emitter));
            }
        });
    }

    /**
     * Result holder for player queries: the list named teams holds TopScorer objects and the one
     * named venues holds PlayerProfile objects. Both are final and start empty, so contents are
     * added rather than replaced.
     */
    public static class TeamBundle {
        public final List<TopScorer> teams = new ArrayList<>();
        public final List<PlayerProfile> venues = new ArrayList<>();
    }





//_________________________________________________________________________ LEAGUE



    public final LeagueCatalog catalog = new LeagueCatalog();
    /**
     * The catalog and these lists are public and final on the repository instance, so they live as
     * long as it does and are never cleared in this class. They are reachable by the callbacks
     * that receive FootballRepository.this.
     */
    public final List<LeaguesResponse2.LeagueEntry> entries = new ArrayList<>();
    public final List<LeaguesResponse.LeagueCountry> callbacks = new ArrayList<>();

    /**
     * This field stays null until prepareCountries runs, so that call must come before anyone
     * subscribes; each later call replaces it with a new Observable.
     */
    public Observable<LeagueCatalog> countriesObservable;

    /**
     * Builds one Retrofit instance up front and shares it among all subscriptions of
     * countriesObservable, while the request itself waits for subscription.
     */
    public void prepareCountries() {
        GsonBuilder gson_ = new GsonBuilder();
        gson_.setLenient();
        Gson gson = gson_.create();

        Retrofit.Builder retrofit_ = RetrofitFactory.createRetrofit("https://v3.football.api-sports.io/");
        // Here the Gson converter is added straight to the builder's converter list before build,
        // unlike the other fetches, which pass the builder and converter to ServiceFactory.
        retrofit_.converterFactories().add(GsonConverterFactory.create(gson));
        // converterFactories() returns the builder's modifiable list, so the Gson converter has to
        // be added before build for the built Retrofit to use it.
        final Retrofit retrofit = retrofit_.build();

        // Each subscription creates a FootballApi from the shared Retrofit, records the call name
        // and enqueues one getCountries request.
        countriesObservable = new ObservableCreate<>(new ObservableOnSubscribe<LeagueCatalog>() {
            @Override
            public void subscribe(ObservableEmitter<LeagueCatalog> emitter) {
                FootballApi footballApi = retrofit.create(FootballApi.class);
                Call<LeaguesResponse> queryCountry = footballApi.getCountries();
                if (MainActivity.instance != null && MainActivity.instance.appInstance != null)
                    MainActivity.instance.appInstance.logCall("getCountries");
                // CountriesCallback receives the repository, this same client and the emitter; the
                // subscriber is signalled from there, not from subscribe.
                queryCountry.enqueue(new CountriesCallback(FootballRepository.this, footballApi, emitter));
            }
        });
    }

    /**
     * Result holder for the countries flow, with separate countries, leagues and seasons lists
     * that are all final and empty at creation.
     */
    public static class LeagueCatalog {
        public final List<FireCountry> countries = new ArrayList<>();
        public final List<FireLeague> leagues = new ArrayList<>();
        public final List<FireSeason> seasons = new ArrayList<>();
    }



    /**
     * Result of fetchFixtures: rounds in order of first appearance, fixtures in reply order, and
     * fixtureDetails for the entries that carry match detail. fetchFixtures does not write
     * standings.
     */
    public static class FixtureBundle {
        public final List<RoundInfo> rounds = new ArrayList<>();
        public final List<FireFixture> fixtures = new ArrayList<>();
        public final List<FireStanding> standings = new ArrayList<>();
        public final List<MatchDetail> fixtureDetails = new ArrayList<>();
    }
}
