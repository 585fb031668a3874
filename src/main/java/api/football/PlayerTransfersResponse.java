package api.football;

import java.util.List;

/**
 * Mirrors a player-transfers reply. Each JSON key is mapped by the annotation on its field.
 */
public class PlayerTransfersResponse {
    /**
     * Echo of the request's team and player, kept as strings.
     */
    public static class Parameters{
        @serialization.JsonField("team")
        public String team;

        @serialization.JsonField("player")
        public String player;
    }
    public static class Paging{
        @serialization.JsonField("current")
        public Integer currentPage;

        @serialization.JsonField("total")
        public Integer totalPages;
    }
    /**
     * For one transfer, the team the player joined (in) and the team he left (out).
     */
    public static class TransferTeams{

        @serialization.JsonField("in")
        public TransferTeamInfo transferIn;

        @serialization.JsonField("out")
        public TransferTeamInfo transferOut;
    }
    public static class TransferTeamInfo{
        @serialization.JsonField("id")
        public Integer teamId;

        @serialization.JsonField("name")
        public String teamName;

        @serialization.JsonField("logo")
        public String teamLogo;
    }

    /**
     * A single move, with its date and type as strings taken straight from the reply.
     */
    public static class Transfer{
        @serialization.JsonField("date")
        public String date;

        @serialization.JsonField("type")
        public String type;

        @serialization.JsonField("teams")
        public TransferTeams teams;
    }

    public static class TransferPlayer{
        @serialization.JsonField("id")
        public Integer playerId;

        @serialization.JsonField("name")
        public String playerName;
    }

    /**
     * One player with their full transfer list; update is the date the API gives for this record.
     */
    public static class PlayerTransfer{
        @serialization.JsonField("player")
        public TransferPlayer player;

        @serialization.JsonField("update")
        public String updateDate;

        @serialization.JsonField("transfers")
        public List<Transfer> transfers;
    }
    @serialization.JsonField("get")
    public String endpoint;

    @serialization.JsonField("parameters")
    public Parameters parameters;

    @serialization.JsonField("results")
    public Integer resultCount;

    @serialization.JsonField("paging")
    public Paging paging;

    @serialization.JsonField("errors")
    public Object errors = null;

    /**
     * TransfersCallback reads this list and emits only when it holds exactly one entry.
     */
    @serialization.JsonField("response")
    public List<PlayerTransfer> response = null;
}
