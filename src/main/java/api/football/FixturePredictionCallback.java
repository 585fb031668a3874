/*
 * Maps the first entry of a predictions response into a Prediction model for one fixture and emits
 * it, completing the stream either way. Head-to-head fixtures from the response are flattened one
 * by one into FireFixture records. Each nested block is copied only when present, so a missing
 * JSON section leaves the matching fields at their defaults. Network failures reach subscribers as
 * onError.
 */
package api.football;

import android.util.Log;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireFixture;

import app.api.model.Prediction;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FixturePredictionCallback implements Callback<PredictionsResponse> {

    /**
     * The response entry is not read for an id; this value is what gets copied into
     * Prediction.idFixture.
     */
    private final int fixtureId;
    private final ObservableEmitter emitter;

    public FixturePredictionCallback(FootballRepository footballRepository, int fixtureId, ObservableEmitter emitter) {
        this.fixtureId = fixtureId;
        this.emitter = emitter;
    }

    @Override
    public void onResponse(Call<PredictionsResponse> call, Response<PredictionsResponse> response) {
        PredictionsResponse predictionsResponse = response.body();
        // No prediction available for this fixture
        if (predictionsResponse == null || predictionsResponse.response == null || predictionsResponse.response.isEmpty()) {
            // Completing without onNext gives subscribers an empty stream rather than an error, so
            // callers must treat no item as no prediction.
            emitter.onComplete();
            return;
        }
        // Only the first entry is used; any further entries are ignored.
        PredictionsResponse.PredictionEntry predictionEntry = predictionsResponse.response.get(0);
        Prediction prediction = new Prediction();
        prediction.idFixture = fixtureId;
        prediction.predictions = new Prediction.PredictionDetail(predictionEntry.predictions);
        prediction.comparison = new Prediction.Comparison(predictionEntry.comparison);
        prediction.h2h = new ArrayList<>();
        // Each head-to-head entry becomes one FireFixture, in response order; an empty list leaves
        // prediction.h2h empty.
        for (FixtureResponse.FixtureEntry h2h : predictionEntry.h2h) {
            FireFixture fireFixture = new FireFixture();
            if (h2h.league != null) {
                fireFixture.leagueId = h2h.league.leagueId;
                fireFixture.leagueName = h2h.league.leagueName;
                fireFixture.leagueLogo = h2h.league.logo;
                fireFixture.seasonYear = h2h.league.season;
                fireFixture.roundName = h2h.league.round;
            }
            if (h2h.fixture != null) {
                FixtureResponse.Fixture fixture = h2h.fixture;
                fireFixture.idFixture = fixture.fixtureId;
                fireFixture.dateDesc = fixture.date;
                fireFixture.dateNumb = fixture.timestamp;
                fireFixture.timezone = fixture.timezone;
                if (fixture.status != null) {
                    FixtureResponse.MatchStatus status = fixture.status;
                    // The same elapsed value fills both minutes and elapsed, so the two fields
                    // always match for these records.
                    Integer elapsedTime = status.elapsed;
                    fireFixture.minutes = elapsedTime;
                    fireFixture.statusDesc = status.longName;
                    fireFixture.statusCode = status.shortName;
                    fireFixture.elapsed = elapsedTime;
                }
                fireFixture.referee = fixture.referee;
                if (fixture.venue != null) {
                    FixtureResponse.Venue venue = fixture.venue;
                    fireFixture.stadiumId = venue.venueId;
                    fireFixture.stadiumName = venue.venueName;
                    // The venue city is stored as the stadium location.
                    fireFixture.stadiumLocation = venue.city;
                }
            }
            if (h2h.teams != null) {
                FixtureResponse.MatchTeams teamsMatch = h2h.teams;
                if (teamsMatch.homeTeam != null) {
                    fireFixture.homeId = teamsMatch.homeTeam.teamId;
                    fireFixture.homeName = teamsMatch.homeTeam.teamName;
                    fireFixture.homeLogo = teamsMatch.homeTeam.teamLogo;
                }
                if (teamsMatch.awayTeam != null) {
                    fireFixture.awayId = teamsMatch.awayTeam.teamId;
                    fireFixture.awayName = teamsMatch.awayTeam.teamName;
                    fireFixture.awayLogo = teamsMatch.awayTeam.teamLogo;
                }
            }
            if (h2h.goals != null) {
                FixtureResponse.GoalsScore goals = h2h.goals;
                // goals holds the final score. The halftime, fulltime, extra-time and penalty
                // blocks below each fill their own pair of fields.
                fireFixture.scoreHomeFinal = goals.homeGoals;
                fireFixture.scoreawayFinal = goals.awayGoals;
            }
            if (h2h.score != null) {
                if (h2h.score.halfTime != null) {
                    FixtureResponse.HalfTimeScore halfScore = h2h.score.halfTime;
                    fireFixture.scoreHomeFirstHalf = halfScore.homeScore;
                    fireFixture.scoreawayFirstHalf = halfScore.awayScore;
                }
                if (h2h.score.fullTime != null) {
                    FixtureResponse.FullTimeScore fullScore = h2h.score.fullTime;
                    // The fullTime block is stored in the second-half fields, so a 2-1 fulltime
                    // score sets scoreHomeSecondHalf to 2 and scoreawaySecondHalf to 1.
                    fireFixture.scoreHomeSecondHalf = fullScore.homeScore;
                    fireFixture.scoreawaySecondHalf = fullScore.awayScore;
                }
                if (h2h.score.extraTime != null) {
                    FixtureResponse.ExtraTimeScore extraScore = h2h.score.extraTime;
                    fireFixture.scoreHomeExtraTime = extraScore.homeScore;
                    fireFixture.scoreawayExtraTime = extraScore.awayScore;
                }
                if (h2h.score.penalty != null) {
                    FixtureResponse.PenaltyScore penScore = h2h.score.penalty;
                    fireFixture.scoreHomePenalties = penScore.homeScore;
                    fireFixture.scoreawayPenalties = penScore.awayScore;
                }
            }
            prediction.h2h.add(fireFixture);
        }
        // Home and away comparison teams are set only when the teams block exists; otherwise both
        // stay unset.
        if (predictionEntry.teams != null) {
            prediction.home = new Prediction.ComparisonTeam(predictionEntry.teams.home);
            prediction.away = new Prediction.ComparisonTeam(predictionEntry.teams.away);
        }

        // One item, then completion: subscribers receive exactly one Prediction per successful
        // non-empty response.
        emitter.onNext(prediction);
        emitter.onComplete();
    }

    @Override
    public void onFailure(Call<PredictionsResponse> call, Throwable t) {
        // Failures are logged under a fixed tag and passed on as onError, unlike the empty-body
        // case, which completes.
        Log.e("footballSMART", "RetroAPFTFixturePred error");
        emitter.onError(t);
    }
}
