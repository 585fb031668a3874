/*
 * Gson model of an odds reply. Each entry ties one fixture in one league to the bookmakers
 * offering odds. Each bookmaker lists bets, and each bet lists value and odd pairs. It is all
 * plain public fields filled through @SerializedName keys, with no logic.
 */
package api.football;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OddsResponse {

    @SerializedName("get")
    public String endpoint;

    @SerializedName("parameters")
    public Object parameters = null;

    /**
     * Here errors is a bare Object rather than a List, so whatever JSON shape arrives is kept in
     * Gson's generic form.
     */
    @SerializedName("errors")
    public Object errors = null;

    @SerializedName("results")
    public Integer resultCount;

    @SerializedName("paging")
    public OddsPaging paging;

    @SerializedName("response")
    public List<OddsEntry> response = null;

    public class OddsEntry {

        @SerializedName("league")
        public OddLeague league;

        @SerializedName("fixture")
        public OddFixture fixture;

        /**
         * update is kept as raw text; no date parsing happens here.
         */
        @SerializedName("update")
        public String update;

        @SerializedName("bookmakers")
        public List<OddBookmaker> bookmakers;

    }

    public class OddLeague {

        @SerializedName("id")
        public Integer id;

        @SerializedName("name")
        public String name;

        @SerializedName("country")
        public String country;

        @SerializedName("logo")
        public String logo;

        @SerializedName("flag")
        public String flag;

        @SerializedName("season")
        public Integer season;

    }

    public class OddFixture {

        @SerializedName("id")
        public Integer id;

        @SerializedName("timezone")
        public String timezone;

        @SerializedName("date")
        public String date;

        /**
         * timestamp is a boxed Integer, so unboxing a missing one to int throws
         * NullPointerException.
         */
        @SerializedName("timestamp")
        public Integer timestamp;

    }

    public class OddBookmaker {

        @SerializedName("id")
        public Integer id;

        @SerializedName("name")
        public String name;

        @SerializedName("bets")
        public List<OddBet> bets;

    }

    public class OddBet {

        @SerializedName("id")
        public Integer id;

        @SerializedName("name")
        public String name;

        @SerializedName("values")
        public List<OddValue> values;

    }

    /**
     * Both value and odd are Strings, so comparing prices needs a parse first, for example
     * Double.parseDouble(odd).
     */
    public class OddValue {

        @SerializedName("value")
        public String value;

        @SerializedName("odd")
        public String odd;

    }

    public class OddsPaging {

        @SerializedName("current")
        public Integer current;

        @SerializedName("total")
        public Integer total;

    }

}
