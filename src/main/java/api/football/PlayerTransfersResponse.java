/*
 * Gson mapping for the player transfers reply. The envelope holds the echoed request, result
 * count, paging and errors, and its response list has one entry per player, each with a transfer
 * history. Field names differ from the JSON keys, so the SerializedName values, not the Java
 * names, must match the API.
 */
package api.football;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerTransfersResponse {
    public static class Parameters{
        @SerializedName("team")
        public String team;

        @SerializedName("player")
        public String player;
    }
    public static class Paging{
        @SerializedName("current")
        public Integer currentPage;

        @SerializedName("total")
        public Integer totalPages;
    }
    /**
     * The clubs a transfer came from and went to, read from the JSON keys in and out.
     */
    public static class TransferTeams{

        @SerializedName("in")
        public TransferTeamInfo transferIn;

        @SerializedName("out")
        public TransferTeamInfo transferOut;
    }
    public static class TransferTeamInfo{
        @SerializedName("id")
        public Integer teamId;

        @SerializedName("name")
        public String teamName;

        @SerializedName("logo")
        public String teamLogo;
    }

    public static class Transfer{
        @SerializedName("date")
        public String date;

        @SerializedName("type")
        public String type;

        @SerializedName("teams")
        public TransferTeams teams;
    }

    public static class TransferPlayer{
        @SerializedName("id")
        public Integer playerId;

        @SerializedName("name")
        public String playerName;
    }

    /**
     * One player's record; TransfersCallback converts it only when the list holds exactly one of
     * these.
     */
    public static class PlayerTransfer{
        @SerializedName("player")
        public TransferPlayer player;

        @SerializedName("update")
        public String updateDate;

        @SerializedName("transfers")
        public List<Transfer> transfers;
    }
    @SerializedName("get")
    public String endpoint;

    @SerializedName("parameters")
    public Parameters parameters;

    @SerializedName("results")
    public Integer resultCount;

    @SerializedName("paging")
    public Paging paging;

    /**
     * Typed as Object, so Gson fills it with whatever JSON shape the errors value has, such as a
     * map or a list.
     */
    @SerializedName("errors")
    public Object errors = null;

    @SerializedName("response")
    public List<PlayerTransfer> response = null;
}
