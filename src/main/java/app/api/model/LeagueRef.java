/*
 * Holds a single nullable league id, set by constructor or directly.
 */
package app.api.model;

public class LeagueRef {
    public Integer leagueId;

    public LeagueRef(Integer leagueId) {
        this.leagueId = leagueId;
    }

    public LeagueRef(){

    }
}
