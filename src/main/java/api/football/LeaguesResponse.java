package api.football;

import java.util.List;

import v8.b_2;

@SuppressWarnings("unused")
public class LeaguesResponse {

    @b_2("get")
    public String endpoint;
    @b_2("parameters")
    public List<Object> parameters = null;
    @b_2("errors")
    public List<Object> errors = null;
    @b_2("results")
    public Integer resultCount;
    @b_2("paging")
    public Paging paging;
    @b_2("response")
    public List<LeagueCountry> response = null;

    public static class LeagueCountry {

        @b_2("name")
        public String name;
        @b_2("code")
        public String code;
        @b_2("flag")
        public String flag;

    }

    public class Paging {

        @b_2("current")
        public Integer current;
        @b_2("total")
        public Integer total;

    }

}
