/*
 * Turns a players reply into a TeamBundle for an RxJava emitter. Every statistics entry of every
 * player yields a pair: a TopScorer summary and a PlayerProfile with full details. The pair is
 * appended at the same position to the bundle's teams and venues lists, so index i of one list
 * matches index i of the other. A 2xx reply is emitted once and completed; other statuses and
 * transport failures end the stream with an error.
 */
package api.football;

import android.util.Log;

import app.api.model.PlayerProfile;
import app.api.model.TopScorer;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.List;

public class PlayerCallback implements retrofit2.Callback<PlayersResponse> {

    public final io.reactivex.ObservableEmitter<FootballRepository.TeamBundle> emitter;

    public PlayerCallback(FootballRepository footballAPI, io.reactivex.ObservableEmitter<FootballRepository.TeamBundle> emitter) {
        this.emitter = emitter;
    }


    @Override
    public void onResponse(retrofit2.Call<PlayersResponse> call, retrofit2.Response<PlayersResponse> response) {
        if (response.isSuccessful()) {
            FootballRepository.TeamBundle teamBundle=new FootballRepository.TeamBundle();
            List<PlayersResponse.PlayerEntry> liste = response.body().response;
            // A single running counter spans all players and their entries, so rank follows reply
            // order rather than restarting per player. Example: a player with two entries gets
            // ranks 1 and 2, and the next player starts at 3.
            int[] rank = {0};
            for (PlayersResponse.PlayerEntry s : liste) {

                // Statistics entries each carry their own league and season, so a player listed in
                // two competitions yields two pairs.
                for (PlayersResponse.PlayerStatistics ss : s.statistics) {
                    TopScorer tsc = new TopScorer();
                    PlayerProfile fbProfile = new PlayerProfile();
                    tsc.leagueId = ss.league.id;
                    fbProfile.leagueId = tsc.leagueId;
                    fbProfile.leagueName = ss.league.name;
                    fbProfile.leagueCountry = ss.league.country;
                    fbProfile.leagueLogo = ss.league.logo;
                    fbProfile.leagueFlag = ss.league.flag;
                    tsc.seasonYear = ss.league.season;
                    fbProfile.seasonYear = tsc.seasonYear;
                    rank[0]++;
                    tsc.rank = rank[0];
                    fbProfile.rank = rank[0];
                    tsc.rating = ss.games.rating;
                    // Goals, penalties, cards, team and player are copied only when present, so
                    // absent groups leave the TopScorer fields at their defaults.
                    if (ss.goals != null) {
                        tsc.goals = ss.goals.total;
                        tsc.assist = ss.goals.assists;
                    }
                    if (ss.penalty != null)
                    {
                        tsc.penalties=ss.penalty.scored;
                    }
                    if (ss.cards!=null) {
                        tsc.yellowcard = ss.cards.yellow;
                        tsc.redcard = ss.cards.red;
                    }
                    if (ss.team!=null) {
                        tsc.teamId = ss.team.id;
                        tsc.teamName = ss.team.name;
                        tsc.teamLogo = ss.team.logo;
                    }
                    if (s.player != null) {
                        tsc.playerId = s.player.playerId;
                        tsc.playerName = s.player.name;
                        tsc.playerNationality = s.player.nationality;
                    }
                    tsc.playerPosition = ss.games.position;
                    tsc.playerNumber = ss.games.number;


                    if (s.player!=null)
                    {
                        fbProfile.playerId = s.player.playerId;
                        fbProfile.name = s.player.name;
                        fbProfile.firstname = s.player.firstName;
                        fbProfile.lastname = s.player.lastName;
                        fbProfile.age = s.player.age;
                        if(s.player.birth!=null)
                        {
                            fbProfile.dateBirth=s.player.birth.date;
                            fbProfile.placeBirth=s.player.birth.place;
                            fbProfile.countryBirth=s.player.birth.country;
                        }
                        fbProfile.nationality = s.player.nationality;
                        fbProfile.height = s.player.height;
                        fbProfile.weight = s.player.weight;
                        fbProfile.photo = s.player.photo;
                    }
                    // Rating and team come from the TopScorer just filled, so both objects agree,
                    // and a missing team leaves both unset.
                    fbProfile.rating=tsc.rating;
                    fbProfile.teamId=tsc.teamId;
                    fbProfile.teamName=tsc.teamName;
                    fbProfile.teamLogo=tsc.teamLogo;
                    // Each stats group is wrapped by a PlayerProfile constructor, which receives
                    // the group even when it is null.
                    fbProfile.games = new PlayerProfile.GameStats(ss.games);
                    fbProfile.substitutes=new PlayerProfile.SubstituteStats(ss.substitutes);
                    fbProfile.shots=new PlayerProfile.ShotStats(ss.shots);
                    fbProfile.goals = new PlayerProfile.GoalStats(ss.goals);
                    fbProfile.passes=new PlayerProfile.PassStats(ss.passes);
                    fbProfile.tackles=new PlayerProfile.TackleStats(ss.tackles);
                    fbProfile.duels=new PlayerProfile.DuelStats(ss.duels);
                    fbProfile.dribbles=new PlayerProfile.DribbleStats(ss.dribbles);
                    fbProfile.fouls=new PlayerProfile.FoulStats(ss.fouls);
                    fbProfile.cards = new PlayerProfile.CardStats(ss.cards);
                    fbProfile.penalty=new PlayerProfile.PenaltyStats(ss.penalty);

                    teamBundle.teams.add(tsc);
                    teamBundle.venues.add(fbProfile);
                }

            }
            emitter.onNext(teamBundle);
            emitter.onComplete();
        } else {
            // The HTTP status code goes into the message; for example, a 429 reply fails with HTTP
            // 429.
            emitter.onError(new RuntimeException("HTTP " + response.code()));
        }
    }

    @Override
    public void onFailure(retrofit2.Call<PlayersResponse> call, Throwable t) {
        Log.e("footballSMART","RetroAPFTPlayer error");
        emitter.onError(t);
    }

}
