/*
 * Holds one player's profile for a team, league and season: identity and birth details, team and
 * league labels, and season statistics grouped into small holder types. The top-level class has
 * only the default constructor, so its fields start null and are assigned directly. Each nested
 * holder has a no-arg constructor and one that copies the matching api.football.PlayersResponse
 * section, renaming a few fields. Passing null to any of those copying constructors throws
 * NullPointerException, since each reads fields straight away.
 */
package app.api.model;

import api.football.PlayersResponse;

public class PlayerProfile {
    /**
     * Boxed ids and year, so an unfilled profile shows null rather than 0.
     */
    public Integer playerId;
    public Integer teamId;
    public Integer leagueId;
    public Integer seasonYear;
    public String photo;
    public String name;
    public String firstname;
    public String lastname;
    public Integer age;
    /**
     * Birth date, height and weight are kept as strings with no parsing.
     */
    public String dateBirth;
    public String placeBirth;
    public String countryBirth;
    public String nationality;
    public String height;
    public String weight;
    public String teamName;
    public String teamLogo;
    public String leagueName;
    public String leagueCountry;
    public String leagueLogo;
    public String leagueFlag;
    /**
     * rank and rating are separate from games.rating; nothing here derives one from the other.
     */
    public Integer rank;
    public String rating;
    public GameStats games;
    public SubstituteStats substitutes;
    public ShotStats shots;
    public GoalStats goals;
    public PassStats passes;
    public TackleStats tackles;
    public DuelStats duels;
    public DribbleStats dribbles;
    public FoulStats fouls;
    public CardStats cards;
    public PenaltyStats penalty;

    /**
     * Season appearance figures; appearences receives the response's appearances.
     */
    public static class GameStats {
        public Integer appearences;
        public Integer lineups;
        public Integer minutes;
        public Integer number;
        public String position;
        public String rating;
        public Boolean captain;

        public GameStats(){

        }

        public GameStats(PlayersResponse.PlayerGames games) {
            this.appearences = games.appearances;
            this.lineups = games.lineups;
            this.minutes = games.minutes;
            // The guard keeps a null number from reaching Integer.valueOf, which would throw, so a
            // missing number stays null.
            this.number = games.number == null ? null : Integer.valueOf(games.number);
            this.position = games.position;
            this.rating = games.rating;
            this.captain = games.captain;
        }
    }

    /**
     * in and out receive the response's substitutedIn and substitutedOut; bench is copied as is.
     */
    public static class SubstituteStats {
        public Integer in;
        public Integer out;
        public Integer bench;
        public SubstituteStats(){

        }

        public SubstituteStats(PlayersResponse.PlayerSubstitutes substitutes) {
            this.in = substitutes.substitutedIn;
            this.out = substitutes.substitutedOut;
            this.bench = substitutes.bench;
        }
    }

    /**
     * on receives the response's onTarget, as in MatchDetail.ShotStats.
     */
    public static class ShotStats {
        public Integer total;
        public Integer on;
        public ShotStats(){

        }

        public ShotStats(PlayersResponse.PlayerShots shots) {
            this.total = shots.total;
            this.on = shots.onTarget;
        }
    }

    public static class GoalStats {
        public Integer total;
        /**
         * Typed Object, so whatever goals.conceded holds is stored without conversion; readers
         * must check its runtime type before using it as a number.
         */
        public Object conceded;
        public Integer assists;
        public Integer saves;

        public GoalStats(){

        }

        public GoalStats(PlayersResponse.PlayerGoals goals) {
            this.total = goals.total;
            this.conceded = goals.conceded;
            this.assists = goals.assists;
            this.saves = goals.saves;
        }
    }

    public static class PassStats {
        public Integer total;
        public Integer key;
        /**
         * Integer here, whereas MatchDetail.PassStats keeps accuracy as a String.
         */
        public Integer accuracy;

        public PassStats(){

        }

        public PassStats(PlayersResponse.PlayerPasses passes) {
            this.total = passes.total;
            this.key = passes.key;
            this.accuracy = passes.accuracy;
        }
    }

    public static class TackleStats {
        public Integer total;
        public Integer blocks;
        public Integer interceptions;

        public TackleStats(){

        }

        public TackleStats(PlayersResponse.PlayerTackles tackles) {
            this.total = tackles.total;
            this.blocks = tackles.blocks;
            this.interceptions = tackles.interceptions;
        }
    }

    public static class DuelStats {
        public Integer total;
        public Integer won;
        public DuelStats(){

        }

        public DuelStats(PlayersResponse.PlayerDuels duels) {
            this.total = duels.total;
            this.won = duels.won;
        }
    }

    public static class DribbleStats {
        public Integer attempts;
        public Integer success;
        public Integer past;

        public DribbleStats(){

        }

        public DribbleStats(PlayersResponse.PlayerDribbles dribbles) {
            this.attempts = dribbles.attempts;
            this.success = dribbles.success;
            this.past = dribbles.past;
        }
    }

    public static class FoulStats {
        public Integer drawn;
        public Integer committed;

        public FoulStats(){

        }

        public FoulStats(PlayersResponse.PlayerFouls fouls) {
            this.drawn = fouls.drawn;
            this.committed = fouls.committed;
        }
    }

    public static class CardStats {
        public Integer yellow;
        /**
         * yellowred receives the response's yellowRed.
         */
        public Integer yellowred;
        public Integer red;

        public CardStats(){

        }

        public CardStats(PlayersResponse.PlayerCards cards) {
            this.yellow = cards.yellow;
            this.yellowred = cards.yellowRed;
            this.red = cards.red;
        }
    }

    public static class PenaltyStats {
        public Integer won;
        /**
         * commited receives the response's committed.
         */
        public Integer commited;
        public Integer scored;
        public Integer missed;
        public Integer saved;

        public PenaltyStats(){

        }

        public PenaltyStats(PlayersResponse.PlayerPenalty penalty) {
            this.won = penalty.won;
            this.commited = penalty.committed;
            this.scored = penalty.scored;
            this.missed = penalty.missed;
            this.saved = penalty.saved;
        }
    }
}
