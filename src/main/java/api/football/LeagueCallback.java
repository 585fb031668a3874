/*
 * Converts a leagues reply into a list of FireLeague objects and hands that list to an RxJava
 * emitter in one onNext, followed by onComplete. Each league entry is copied field by field, and
 * then its seasons are scanned. Each season gets coverage flags derived from the reply's coverage
 * data and is filed either as the current season or into a history list. A non-2xx status ends the
 * stream with an exception carrying the code, and a transport failure ends it with the original
 * error.
 */
package api.football;

import android.util.Log;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireLeague;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireSeason;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LeagueCallback implements retrofit2.Callback<LeaguesResponse2> {

    public final io.reactivex.ObservableEmitter<List<FireLeague>> emitter;

    public LeagueCallback(FootballRepository footballAPI, io.reactivex.ObservableEmitter<List<FireLeague>> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResponse(retrofit2.Call<LeaguesResponse2> call, retrofit2.Response<LeaguesResponse2> response) {
        FireLeague leagueFB;
        List<FireLeague> fbLeagues = new ArrayList<>();
        // A successful response reaches the emitter as a list, an unsuccessful one as an error.
        // With a null body the emitter still receives an empty list.
        if (response.isSuccessful()) {
            LeaguesResponse2 body = response.body();

            if (body != null) {
                for (LeaguesResponse2.LeagueEntry leagueEntry : response.body().response) {
                    // A fresh FireLeague is made per entry, so entries never share state, and
                    // leagues are added in reply order.
                    leagueFB = new FireLeague();
                    // A missing country code is stored as WW, and the same null test below marks
                    // the league as not national. Example: a null code gives WW and
                    // leagueIsNational false; any non-null code gives that code and true.
                    if (leagueEntry.country.code != null) {
                        leagueFB.countryAlpha2Code = leagueEntry.country.code;
                    } else {
                        leagueFB.countryAlpha2Code = "WW";
                    }
                    leagueFB.countryFlag = leagueEntry.country.flag;
                    leagueFB.countryName = leagueEntry.country.name;
                    leagueFB.leagueId = leagueEntry.league.id;
                    leagueFB.leagueName = leagueEntry.league.name;
                    leagueFB.leagueLogo = leagueEntry.league.logo;
                    leagueFB.leagueType = leagueEntry.league.type;
                    leagueFB.leagueIsNational = leagueEntry.country.code != null;
                    // These defaults are fixed for every league: not a club league, no seasons yet
                    // and enablement 0. The season loop below fills the season fields.
                    leagueFB.leagueIsClub = false;
                    leagueFB.seasonCurrent = null;
                    leagueFB.seasonsHystory = null;
                    leagueFB.enablement = 0;
                    for (int i = 0; i < leagueEntry.seasons.size(); i++) {
                        FireLeague.season season = new FireLeague.season();
                        season.seasonYear = leagueEntry.seasons.get(i).year;
                        // Minimum coverage needs fixture events and lineups, plus either standings
                        // for type League or nothing more for type Cup. The type match ignores
                        // case, and other types never qualify. Example: events and lineups true
                        // with standings false gives true for a Cup and false for a League.
                        season.minimumCoverage = leagueEntry.seasons.get(i).coverage.fixtures.events
                                && leagueEntry.seasons.get(i).coverage.fixtures.lineups
                                && ((leagueEntry.seasons.get(i).coverage.standings && leagueFB.leagueType.equalsIgnoreCase("League")) || leagueFB.leagueType.equalsIgnoreCase("Cup"));
                        // Full coverage is minimum coverage plus players, top scorers, fixture
                        // statistics, predictions and player statistics, all true.
                        season.fullCoverage = season.minimumCoverage
                                && leagueEntry.seasons.get(i).coverage.players
                                && leagueEntry.seasons.get(i).coverage.topScorers
                                && leagueEntry.seasons.get(i).coverage.fixtures.statisticsFixtures
                                && leagueEntry.seasons.get(i).coverage.predictions
                                && leagueEntry.seasons.get(i).coverage.fixtures.statisticsPlayers;
                        // If several seasons are flagged current, the last one wins. The history
                        // list is created only on the first non-current season, so it stays null
                        // when every season is current or the season list is empty.
                        if (leagueEntry.seasons.get(i).current) {
                            leagueFB.seasonCurrent = season;
                        } else {
                            if (leagueFB.seasonsHystory == null) {
                                leagueFB.seasonsHystory = new ArrayList<>();
                            }
                            leagueFB.seasonsHystory.add(season);
                        }
                        FireSeason fs = new FireSeason();
                        if (leagueEntry.country.code != null) {
                            fs.countryAlpha2Code = leagueEntry.country.code;
                        } else {
                            fs.countryAlpha2Code = "WW";
                        }
                        fs.leagueId = leagueEntry.league.id;
                        fs.seasonYear = leagueEntry.seasons.get(i).year;
                        fs.seasonName = "";
                        fs.seasonStartDate = leagueEntry.seasons.get(i).start;
                        SimpleDateFormat sdfText = new SimpleDateFormat("yyyy-MM-dd");
                        try {

                            if (fs.seasonStartDate != null) {
                                fs.seasonStartDateNumb = sdfText.parse(fs.seasonStartDate).getTime();
                            } else {
                                fs.seasonStartDateNumb = 0L;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        fs.seasonEndDate = leagueEntry.seasons.get(i).end;
                        try {
                            if (fs.seasonEndDate != null) {
                                fs.seasonEndDateNumb = sdfText.parse(fs.seasonEndDate).getTime();
                            } else {
                                fs.seasonEndDateNumb = 0L;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        fs.current = leagueEntry.seasons.get(i).current;
                        fs.coverages = new FireSeason.coverage();
                        if (leagueEntry.seasons.get(i) != null) {
                            if (leagueEntry.seasons.get(i).coverage != null) {
                                fs.coverages.standings = leagueEntry.seasons.get(i).coverage.standings;
                                fs.coverages.players = leagueEntry.seasons.get(i).coverage.players;
                                fs.coverages.topScorers = leagueEntry.seasons.get(i).coverage.topScorers;
                                fs.coverages.predictions = leagueEntry.seasons.get(i).coverage.predictions;
                                fs.coverages.odds = leagueEntry.seasons.get(i).coverage.odds;

                                fs.coverages.fixtureEvents = leagueEntry.seasons.get(i).coverage.fixtures.events;
                                fs.coverages.fixtureLineups = leagueEntry.seasons.get(i).coverage.fixtures.lineups;
                                fs.coverages.fixtureStatistics = leagueEntry.seasons.get(i).coverage.fixtures.statisticsFixtures;
                                fs.coverages.fixtureStatisticsPlayers = leagueEntry.seasons.get(i).coverage.fixtures.statisticsPlayers;
                            }
                        }


                    }
                    fbLeagues.add(leagueFB);
                }
            }
            emitter.onNext(fbLeagues);
            emitter.onComplete();
        } else {
            emitter.onError(new Exception("Leagues unsuccess " + response.code()));
        }
    }

    @Override
    public void onFailure(retrofit2.Call<LeaguesResponse2> call, Throwable t) {
        Log.e("footballSMART", "RetroAPFTLeagues error");
        // Once the subscriber has disposed, the error is dropped here; RxJava would otherwise
        // route an error on a disposed emitter to its global error handler.
        if (!emitter.isDisposed()) {
            emitter.onError(t);
        }
    }

}
