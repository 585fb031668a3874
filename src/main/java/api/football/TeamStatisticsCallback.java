/*
 * Wraps a team statistics response into TeamSeasonDetails, keyed by the league, season and team
 * ids captured from the request, then emits that one item and completes. A missing body, which
 * Retrofit yields for a non-2xx status, ends the stream with onError, and so does a transport
 * failure.
 */
package api.football;

import android.util.Log;

import com.miravex.sat28tech.footballalmanac.FIREBASE.TeamSeasonDetails;

import io.reactivex.ObservableEmitter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamStatisticsCallback implements Callback<TeamStatisticsResponse> {

    private final int leagueId;
    private final int season;
    private final int teamId;
    private final ObservableEmitter emitter;


    public TeamStatisticsCallback(FootballRepository footballRepository, int leagueId, int season, int teamId, ObservableEmitter emitter) {
        this.leagueId = leagueId;
        this.season = season;
        this.teamId = teamId;
        this.emitter = emitter;
    }

    @Override
    public void onResponse(Call<TeamStatisticsResponse> call, Response<TeamStatisticsResponse> response) {
        TeamStatisticsResponse statisticsResponse = response.body();
        if (statisticsResponse == null) {
            // The message carries the status code, so a 429 reply yields "Team statistics request
            // failed with HTTP 429".
            emitter.onError(new IllegalStateException("Team statistics request failed with HTTP " + response.code()));
            return;
        }
        TeamStatisticsResponse.StatisticsBody statisticsBody = statisticsResponse.response;
        // statisticsBody may itself be null; it is passed to TeamSeasonDetails as is.
        TeamSeasonDetails teamSeasonDetails = new TeamSeasonDetails(leagueId, season, teamId, statisticsBody);
        emitter.onNext(teamSeasonDetails);
        emitter.onComplete();
    }

    @Override
    public void onFailure(Call<TeamStatisticsResponse> call, Throwable t) {
        Log.e("footballSMART", "RetroAPFTTeamStat error");
        emitter.onError(t);
    }
}
