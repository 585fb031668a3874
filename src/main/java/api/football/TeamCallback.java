/*
 * Builds a TeamInfo with its Venue from the first entry of a teams response, emits it, then
 * completes. Team and venue fields are copied only from blocks that are present. A Venue object is
 * attached even when the venue block is missing, so readers of newTeam.venue do not meet null.
 * Failures become onError unless the subscriber has already disposed.
 */
package api.football;

import android.util.Log;

import app.api.model.TeamInfo;
import app.api.model.Venue;

import io.reactivex.ObservableEmitter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamCallback implements Callback<TeamsResponse> {

    private final ObservableEmitter emitter;

    public TeamCallback(FootballRepository footballRepository, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResponse(Call<TeamsResponse> call, Response<TeamsResponse> response) {
        TeamsResponse teamsResponse = response.body();
        if (teamsResponse != null) {
            List<TeamsResponse.TeamVenueEntry> teamEntries = teamsResponse.response;
            // Only the first entry counts; a response listing several teams still yields one
            // TeamInfo.
            if (teamEntries != null && !teamEntries.isEmpty()) {
                TeamsResponse.TeamVenueEntry teamEntry = teamEntries.get(0);
                // A null first element skips emission, but the stream still completes below.
                if(teamEntries.get(0) != null) {
                    TeamInfo newTeam = new TeamInfo();
                    newTeam.venue = new Venue();
                    if (teamEntry.team != null) {
                        newTeam.id = teamEntry.team.id;
                        newTeam.teamName = teamEntry.team.name;
                        newTeam.teamLogo = teamEntry.team.logo;
                        newTeam.teamCountry = teamEntry.team.country;
                        newTeam.teamFounded = teamEntry.team.founded;
                        newTeam.national = teamEntry.team.national;
                    }
                    if (teamEntry.venue != null) {
                        newTeam.venue.id = teamEntry.venue.id;
                        newTeam.venue.venueName = teamEntry.venue.name;
                        newTeam.venue.venueImage = teamEntry.venue.image;
                        newTeam.venue.venueAddress = teamEntry.venue.address;
                        newTeam.venue.venueCity = teamEntry.venue.city;
                        newTeam.venue.venueCapacity = teamEntry.venue.capacity;
                        newTeam.venue.venueSurface = teamEntry.venue.surface;
                    }
                    emitter.onNext(newTeam);
                }
            }
        }
        emitter.onComplete();
    }

    @Override
    public void onFailure(Call<TeamsResponse> call, Throwable t) {
        Log.e("footballSMART", "RetroAPFTTeam error");
        // The isDisposed check keeps the error from a subscriber that has already gone. In RxJava
        // 2, an onError after disposal would be routed to the global error handler.
        if (!emitter.isDisposed()) {
            emitter.onError(t);
        }
    }
}
