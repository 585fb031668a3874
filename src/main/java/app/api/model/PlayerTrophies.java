package app.api.model;

import api.football.PlayerTrophiesResponse;

import java.util.ArrayList;
import java.util.List;

public class PlayerTrophies {
    public int playerId;
    public List<Trophy> trophies;

    public static class Trophy {
        public String league;
        public String country;
        public String season;
        public String place;

        public Trophy(){

        }

        public Trophy(PlayerTrophiesResponse.Trophy trophy){
            this.league = trophy.league;
            this.country = trophy.country;
            this.season = trophy.season;
            this.place = trophy.place;
        }
    }

    /**
     * playerId is not set here; TrophiesUpdateCallback sets it. A null list throws
     * NullPointerException, and an empty one gives an empty trophies list.
     */
    public PlayerTrophies(List<PlayerTrophiesResponse.Trophy> trophies){
        this.trophies = new ArrayList<>();
        for (PlayerTrophiesResponse.Trophy t : trophies) {
            this.trophies.add(new Trophy(t));
        }
    }
}
