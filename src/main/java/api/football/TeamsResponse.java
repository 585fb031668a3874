/*
 * Gson model of a teams reply, where each entry pairs a team with its venue. The envelope reuses
 * StandingsResponse.StandingsPaging for paging.
 */
package api.football;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TeamsResponse {

    @SerializedName("get")
    public String endpoint;

    @SerializedName("parameters")
    public Object parameters = null;

    @SerializedName("errors")
    public List<Object> errors = null;

    @SerializedName("results")
    public Integer resultCount;

    @SerializedName("paging")
    public StandingsResponse.StandingsPaging paging;

    @SerializedName("response")
    public List<TeamVenueEntry> response = null;

    public class TeamVenueEntry {

        @SerializedName("team")
        public TeamInfo team;

        @SerializedName("venue")
        public VenueInfo venue;

    }

    public class TeamInfo {

        @SerializedName("id")
        public Integer id;

        @SerializedName("name")
        public String name;

        @SerializedName("country")
        public String country;

        /**
         * founded is an Integer and stays null when absent, so unboxing it without a check throws
         * NullPointerException.
         */
        @SerializedName("founded")
        public Integer founded;

        /**
         * national is a boxed Boolean, so if (team.national) needs a null check first.
         */
        @SerializedName("national")
        public Boolean national;

        @SerializedName("logo")
        public String logo;

    }

    public class VenueInfo {

        @SerializedName("id")
        public Integer id;

        @SerializedName("name")
        public String name;

        @SerializedName("address")
        public String address;

        @SerializedName("city")
        public String city;

        /**
         * capacity is an Integer, while address, city and surface are free text; none of them is
         * checked here.
         */
        @SerializedName("capacity")
        public Integer capacity;

        @SerializedName("surface")
        public String surface;

        @SerializedName("image")
        public String image;

    }

}
