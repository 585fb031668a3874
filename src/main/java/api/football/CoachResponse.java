package api.football;

import java.util.List;

import v8.b_2;

@SuppressWarnings("unused")
public class CoachResponse {

    @b_2("get")
    public String endpoint;
    @b_2("parameters")
    public CoachParameters parameters;
    @b_2("errors")
    public Object errors = null;
    @b_2("results")
    public Integer resultCount;
    @b_2("paging")
    public Paging paging;
    @b_2("response")
    public List<CoachEntry> response = null;

    public static class CoachParameters {

        @b_2("team")
        public String team;

    }

    public static class Paging {

        @b_2("current")
        public Integer current;
        @b_2("total")
        public Integer total;

    }

    /**
     * Reuses the person fields of PlayerInfo and adds the current team plus the career list that
     * CoachCallback scans.
     */
    public static class CoachEntry extends PlayerInfo {
        @b_2("team")
        public TeamInfo team;
        @b_2("career")
        public List<CoachCareer> career;
    }

    /**
     * In CoachCallback, a career item with a null end date marks the coach as currently in charge.
     */
    public class CoachCareer {

        @b_2("team")
        public TeamInfo team;
        @b_2("start")
        public String startDate;
        @b_2("end")
        public String endDate;

    }

    public class TeamInfo {

        @b_2("id")
        public Integer teamId;
        @b_2("name")
        public String teamName;
        @b_2("logo")
        public String teamLogo;

    }

}
