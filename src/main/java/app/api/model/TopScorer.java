/*
 * Holds one ranked scorer with personal, team and season figures.
 */
package app.api.model;

public class TopScorer {
    public Integer playerId;
    public String playerName;
    public String playerNationality;
    public String playerPosition;
    public String playerNumber;
    public int rank;
    public String rating;
    public Integer goals;
    public Integer assist;
    public Integer penalties;
    public Integer redcard;
    public Integer yellowcard;
    public Integer leagueId;
    public Integer teamId;
    public String teamLogo;
    public String teamName;
    public Integer seasonYear;

    /**
     * Sets playerId to 0 and the name; every other field keeps its default, which is null, or 0
     * for rank.
     */
    public TopScorer(String playerName) {
        this.playerId = 0;
        this.playerName = playerName;
    }

    public TopScorer(){

    }
}
