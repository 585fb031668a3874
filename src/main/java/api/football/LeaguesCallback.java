/*
 * Turns the league list returned by the API into the repository's catalog of countries, leagues
 * and seasons, then emits that catalog once and completes. It reads two lists shared on the
 * repository: callbacks, which holds the countries and must already be filled, and entries, to
 * which this response is appended. For each country it collects the leagues whose country matches.
 * Only during the first country's pass does it also convert every entry into a league record and
 * each of that entry's seasons into a season record. Unsuccessful replies and transport failures
 * end the stream with onError.
 */
package api.football;

import android.util.Log;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCountry;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireLeague;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireSeason;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import retrofit2.Response;

public class LeaguesCallback implements retrofit2.Callback<LeaguesResponse2> {

    /**
     * Shared repository whose entries, callbacks and catalog lists are read and appended to here;
     * nothing in this class clears them, so a second response adds to what the first left.
     */
    public final FootballRepository service;
    public final io.reactivex.ObservableEmitter callback;

    public LeaguesCallback(FootballRepository service, io.reactivex.ObservableEmitter callback) {
        super();
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Call<LeaguesResponse2> call, Response<LeaguesResponse2> response) {


        if (response.isSuccessful()) {
            LeaguesResponse2  item = response.body();

            // Appends instead of replacing, so entries from earlier responses are also matched and
            // converted below.
            service.entries.addAll(item.response);

            // Runs once per country in service.callbacks; if that list is empty, the catalog is
            // emitted without any new countries, leagues or seasons.
            for(int i = 0;i < service.callbacks.size(); i++){
                //go thought countries

                FireCountry fCtm = new FireCountry();
                fCtm.country = new FireCountry.Country();
                // Countries without a code are stored under WW, the same value given below to
                // leagues and seasons whose entry has no code.
                if(service.callbacks.get(i).code==null){
                    fCtm.country.countryAlpha2Code = "WW";
                }else {
                    fCtm.country.countryAlpha2Code = service.callbacks.get(i).code;
                }
                fCtm.country.countryName = service.callbacks.get(i).name;
                fCtm.country.countryFlag = service.callbacks.get(i).flag;
                fCtm.country.countryAlpha3Code = "";
                fCtm.country.countryRegion = "";
                fCtm.country.countrySubRegion = "";
                fCtm.country.countryCapital = "";
                fCtm.enablement = 0;
                // Stays null, not an empty list, when no entry matches this country.
                fCtm.leagues = null;

                for(int j = 0; j < service.entries.size(); j++){
                    // An entry with a code must match the country on both code and name, while an
                    // entry without a code matches on name alone. For example, an entry England
                    // with code GB joins country England/GB but not country England/WW.
                    if(service.entries.get(j).country.code!=null) {
                        if(service.entries.get(j).country.code.equals(fCtm.country.countryAlpha2Code) && service.entries.get(j).country.name.equals(fCtm.country.countryName)){
                            FireCountry.League tFireLeague = new FireCountry.League(service.entries.get(j).league.id,service.entries.get(j).league.name);
                            if(fCtm.leagues==null){
                                fCtm.leagues = new ArrayList<FireCountry.League>();
                            }
                            fCtm.leagues.add(tFireLeague);
                        }
                    }else{
                        if(service.entries.get(j).country.name.equals(fCtm.country.countryName)){
                            FireCountry.League tFireLeague = new FireCountry.League(service.entries.get(j).league.id,service.entries.get(j).league.name);
                            if(fCtm.leagues==null){
                                fCtm.leagues = new ArrayList<FireCountry.League>();
                            }
                            fCtm.leagues.add(tFireLeague);
                        }
                    }

                    // League and season records are built only while the first country is
                    // processed, so each entry yields exactly one league record however many
                    // countries there are, and none when there are no countries.
                    if(i == 0){

                        FireLeague tmpLeague = new FireLeague();
                        if(service.entries.get(j).country.code!=null) {
                            tmpLeague.countryAlpha2Code = service.entries.get(j).country.code;
                        }else{
                            tmpLeague.countryAlpha2Code = "WW";
                        }
                        tmpLeague.countryFlag = service.entries.get(j).country.flag;
                        tmpLeague.countryName = service.entries.get(j).country.name;
                        tmpLeague.leagueId = service.entries.get(j).league.id;
                        tmpLeague.leagueName = service.entries.get(j).league.name;
                        tmpLeague.leagueLogo = service.entries.get(j).league.logo;
                        tmpLeague.leagueType = service.entries.get(j).league.type;
                        tmpLeague.leagueIsNational = service.entries.get(j).country.code != null;
                        tmpLeague.leagueIsClub = false;
                        tmpLeague.seasonCurrent = null;
                        tmpLeague.seasonsHystory = null;
                        tmpLeague.enablement = 0;

                        for(int k = 0; k < service.entries.get(j).seasons.size(); k++){
                            FireLeague.season seasoneOne = new FireLeague.season();
                            seasoneOne.seasonYear = service.entries.get(j).seasons.get(k).year;
                            // && binds tighter than ||, so this reads events && lineups &&
                            // ((standings && type League) || type Cup). A cup season with events
                            // and lineups qualifies without standings, a league season also needs
                            // standings, and any other type never qualifies.
                            seasoneOne.minimumCoverage = service.entries.get(j).seasons.get(k).coverage.fixtures.events
                                    &&service.entries.get(j).seasons.get(k).coverage.fixtures.lineups
                                    &&(service.entries.get(j).seasons.get(k).coverage.standings
                                    &&tmpLeague.leagueType.equalsIgnoreCase("League")
                                    ||tmpLeague.leagueType.equalsIgnoreCase("Cup"));

                            // Adds players, top scorers, fixture statistics, predictions and
                            // player statistics on top of minimum coverage, so it is false
                            // whenever minimum coverage is false.
                            seasoneOne.fullCoverage = seasoneOne.minimumCoverage
                                    &&service.entries.get(j).seasons.get(k).coverage.players
                                    &&service.entries.get(j).seasons.get(k).coverage.topScorers
                                    &&service.entries.get(j).seasons.get(k).coverage.fixtures.statisticsFixtures
                                    &&service.entries.get(j).seasons.get(k).coverage.predictions
                                    &&service.entries.get(j).seasons.get(k).coverage.fixtures.statisticsPlayers;


                            // A season flagged current replaces seasonCurrent, so if several are
                            // flagged the last one is kept; every other season goes to the history
                            // list, which stays null when there are none.
                            if(service.entries.get(j).seasons.get(k).current){
                                tmpLeague.seasonCurrent = seasoneOne;
                            }else{
                                if(tmpLeague.seasonsHystory == null){
                                    tmpLeague.seasonsHystory = new ArrayList<FireLeague.season>();
                                }
                                tmpLeague.seasonsHystory.add(seasoneOne);
                            }


                            FireSeason tmpSeason = new FireSeason();
                            if(service.entries.get(j).country.code!=null) {
                                tmpSeason.countryAlpha2Code = service.entries.get(j).country.code;
                            }else{
                                tmpSeason.countryAlpha2Code = "WW";
                            }
                            tmpSeason.leagueId = service.entries.get(j).league.id;
                            tmpSeason.seasonYear = service.entries.get(j).seasons.get(k).year;
                            tmpSeason.seasonName = "";
                            tmpSeason.seasonStartDate = service.entries.get(j).seasons.get(k).start;

                            // Dates are parsed as year-month-day in the device's default time
                            // zone, giving epoch milliseconds at local midnight of that day; a
                            // missing date gives 0.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                if(tmpSeason.seasonStartDate!=null) {
                                    tmpSeason.seasonStartDateNumb = dateFormat.parse(tmpSeason.seasonStartDate).getTime();
                                }else{
                                    tmpSeason.seasonStartDateNumb = 0;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            tmpSeason.seasonEndDate = service.entries.get(j).seasons.get(k).end;
                            try {
                                if(tmpSeason.seasonEndDate!=null) {
                                    tmpSeason.seasonEndDateNumb = dateFormat.parse(tmpSeason.seasonEndDate).getTime();
                                }else{
                                    tmpSeason.seasonEndDateNumb = 0;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            tmpSeason.current = service.entries.get(j).seasons.get(k).current;
                            if(service.entries.get(j)!=null) {
                                tmpSeason.coverages = new FireSeason.coverage();
                                // If the season has no coverage object, the coverages record keeps
                                // its default values.
                                if(service.entries.get(j).seasons!=null && service.entries.get(j).seasons.get(k)!=null && service.entries.get(j).seasons.get(k).coverage!=null) {
                                    tmpSeason.coverages.standings = service.entries.get(j).seasons.get(k).coverage.standings;
                                    tmpSeason.coverages.players = service.entries.get(j).seasons.get(k).coverage.players;
                                    tmpSeason.coverages.topScorers = service.entries.get(j).seasons.get(k).coverage.topScorers;
                                    tmpSeason.coverages.predictions = service.entries.get(j).seasons.get(k).coverage.predictions;
                                    tmpSeason.coverages.odds = service.entries.get(j).seasons.get(k).coverage.odds;
                                    tmpSeason.coverages.fixtureEvents = service.entries.get(j).seasons.get(k).coverage.fixtures.events;
                                    tmpSeason.coverages.fixtureLineups = service.entries.get(j).seasons.get(k).coverage.fixtures.lineups;
                                    tmpSeason.coverages.fixtureStatistics = service.entries.get(j).seasons.get(k).coverage.fixtures.statisticsFixtures;
                                    tmpSeason.coverages.fixtureStatisticsPlayers = service.entries.get(j).seasons.get(k).coverage.fixtures.statisticsPlayers;
                                }
                            }
                            tmpSeason.rounds = null;
                            //now store tmpSeason;
                            service.catalog.seasons.add(tmpSeason);
                        }
                        //now store tmpLeague
                        service.catalog.leagues.add(tmpLeague);
                    }
                }
                // Each country is added even when no league matched it, in which case its leagues
                // field is null.
                service.catalog.countries.add(fCtm);
            }
            // The whole shared catalog is emitted as a single item and then completed; subscribers
            // get no partial results.
            this.callback.onNext( service.catalog);
            this.callback.onComplete();

        } else {
            Log.e("footballSMART", "Leagues unsuccess " + response.code() + " " + response.message());
            // A non-2xx status ends the stream with an error that carries the status code and
            // message, and the catalog is left unchanged.
            this.callback.onError(new Exception("Leagues unsuccess " + response.code() + " " + response.message()));
        }
    }

    @Override
    public void onFailure(retrofit2.Call<LeaguesResponse2> call, Throwable t) {
        Log.e("footballSMART", "Leagues failure " + call.toString(), t);
        // Network and conversion failures are passed on unchanged as the stream's error.
        this.callback.onError(t);
    }

}
