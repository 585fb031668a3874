/*
 * Holds the betting odds for one fixture as a tree: bookmakers, each with bets, each with value
 * and odd pairs. The response constructors copy an api.football.OddsResponse entry down this tree
 * level by level, creating a new list at every level. The no-arg constructors leave everything
 * null.
 */
package app.api.model;

import api.football.OddsResponse;

import java.util.ArrayList;
import java.util.List;

public class Odds {
    public Integer fixtureId;
    /**
     * Null after Odds(); filled in response order by Odds(OddsResponse.OddsEntry).
     */
    public List<Bookmaker> bookMakers;
    public Integer leagueId;
    public String leagueName;
    public Integer seasonYear;


    public static class OddValue {
        public String value;
        public String odd;

        /**
         * Both value and odd stay strings, exactly as the response gives them.
         */
        public OddValue(OddsResponse.OddValue oddValue) {
            this.value = oddValue.value;
            this.odd = oddValue.odd;
        }

        public OddValue(){

        }

        public OddValue(String value, String odd) {
            this.value = value;
            this.odd = odd;
        }
    }

    public static class Bet {
        public Integer id;
        public String name;
        public List<OddValue> values;

        public Bet(OddsResponse.OddBet bet) {
            this.id = bet.id;
            this.name = bet.name;
            this.values = new ArrayList<>();
            for (OddsResponse.OddValue oddValue : bet.values) {
                this.values.add(new OddValue(oddValue));
            }
        }

        public Bet(){

        }

        /**
         * Stores the given values list itself rather than a copy.
         */
        public Bet(Integer id, String name, List<OddValue> values) {
            this.id = id;
            this.name = name;
            this.values = values;
        }
    }

    public static class Bookmaker {
        public Integer id;
        public String name;
        public List<Bet> bets;

        /**
         * oddBookmaker.bets must be non-null; an empty one gives an empty bets list.
         */
        public Bookmaker(OddsResponse.OddBookmaker oddBookmaker) {
            this.id = oddBookmaker.id;
            this.name = oddBookmaker.name;
            this.bets = new ArrayList<>();
            for (OddsResponse.OddBet oddBet : oddBookmaker.bets) {
                this.bets.add(new Bet(oddBet));
            }
        }

        public Bookmaker(){

        }
    }

    /**
     * oddsEntry.fixture, oddsEntry.league and oddsEntry.bookmakers must all be non-null, or a
     * NullPointerException is thrown; bookmakers keep the response's order.
     */
    public Odds(OddsResponse.OddsEntry oddsEntry) {
        this.fixtureId = oddsEntry.fixture.id;
        this.leagueId = oddsEntry.league.id;
        this.leagueName = oddsEntry.league.name;
        this.seasonYear = oddsEntry.league.season;
        this.bookMakers = new ArrayList<>();
        for (OddsResponse.OddBookmaker bookmaker : oddsEntry.bookmakers) {
                this.bookMakers.add(new Bookmaker(bookmaker));
        }
    }

    public Odds(){

    }
}
