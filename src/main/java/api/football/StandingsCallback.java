/*
 * Converts a standings reply into FireStanding rows inside a new FixtureBundle and emits that
 * bundle on the stored emitter. Only the first league in the response is read, and each inner
 * standings list counts as one group, numbered from 0 in order. Every path ends with onComplete
 * and none with onError: HTTP errors and transport failures are only logged, so subscribers then
 * see completion without an item.
 */
package api.football;

import android.util.Log;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireStanding;
import com.miravex.sat28tech.footballalmanac.FIREBASE.ResultsSummary;

import java.util.List;

import retrofit2.Response;

public class StandingsCallback implements retrofit2.Callback<StandingsResponse> {

    /**
     * The league id and season written into every row come from the request, not from the reply.
     */
    public final int leagueId;
    public final int season;
    public final io.reactivex.ObservableEmitter callback;

    public StandingsCallback(FootballRepository service, int leagueId, int season, io.reactivex.ObservableEmitter callback) {
        super();
        this.leagueId = leagueId;
        this.season = season;
        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Call<StandingsResponse> call, Response<StandingsResponse> response) {
        FootballRepository.FixtureBundle results = new FootballRepository.FixtureBundle();
        if (response.isSuccessful()) {
            StandingsResponse body = response.body();
            // A null body skips onNext, while an empty response list still emits a bundle with no
            // standings.
            if(body != null) {
                if (body.response.size() > 0) {
                    StandingsResponse.StandingLeague league = body.response.get(0).league;
                    int k = -1;
                    for (List<StandingsResponse.StandingRow> stList : league.standings) {
                        k++;
                        for (StandingsResponse.StandingRow std : stList) {
                            FireStanding tmptStanding = new FireStanding();

                            tmptStanding.leagueId = leagueId;
                            tmptStanding.leagueName = league.name;
                            tmptStanding.seasonYear = season;
                            tmptStanding.group = k;
                            tmptStanding.rank = std.rank;
                            if(std.group != null){
                                // Removes the league name and every colon-space pair from the
                                // group label, so the label X League: Group A in league X League
                                // becomes Group A.
                                tmptStanding.groupStanding = std.group.replace(league.name,"").replace(": ","");
                            }else{
                                tmptStanding.groupStanding = std.group;
                            }
                            tmptStanding.teamId = std.team.id;
                            tmptStanding.teamName = std.team.name;
                            tmptStanding.teamLogo = std.team.logo;
                            tmptStanding.teamForm = std.form;
                            tmptStanding.teamTrend = std.status;
                            tmptStanding.rankPrize = std.description;
                            tmptStanding.rankNote = "";
                            tmptStanding.points = std.points;
                            tmptStanding.summaryResults = new ResultsSummary.MatchResultCounts(std.all);
                            tmptStanding.homeResults = new ResultsSummary.MatchResultCounts(std.home);
                            tmptStanding.awayResults = new ResultsSummary.MatchResultCounts(std.away);
                            results.standings.add(tmptStanding);
                        }
                    }
                }
                this.callback.onNext(results);
            }
        } else {
            Log.e("footballSMART", "Standings unsuccess " + response.code() + " " + response.message());
        }
        // Reached on every path of onResponse, so the stream always ends here.
        this.callback.onComplete();
    }

    @Override
    public void onFailure(retrofit2.Call<StandingsResponse> call, Throwable t) {
        Log.e("footballSMART", "Standings failure " + call.toString());
        this.callback.onComplete();

    }

}
