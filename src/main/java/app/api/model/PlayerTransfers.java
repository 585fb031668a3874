/*
 * Holds one player's transfer history: the player's id and name, plus a list of transfers, each
 * with its date, its type and the teams on both sides. The response constructor copies an
 * api.football.PlayerTransfersResponse player entry, building a Transfer, a TransferPair and two
 * TransferTeam objects for every transfer.
 */
package app.api.model;

import api.football.PlayerTransfersResponse;

import java.util.ArrayList;
import java.util.List;

public class PlayerTransfers {
    public int playerId;
    public String playerName;
    public List<Transfer> transfers;

    public static class TransferTeam {
        public Integer id;
        public String name;
        public String logo;

        public TransferTeam(){

        }

        public TransferTeam(PlayerTransfersResponse.TransferTeamInfo team){
            this.id = team.teamId;
            this.name = team.teamName;
            this.logo = team.teamLogo;
        }
    }

    public static class TransferPair {
        public TransferTeam in;
        public TransferTeam out;

        public TransferPair(){

        }

        /**
         * Both transferIn and transferOut must be non-null, since TransferTeam reads their fields
         * at once.
         */
        public TransferPair(PlayerTransfersResponse.TransferTeams teams){
            this.in = new TransferTeam(teams.transferIn);
            this.out = new TransferTeam(teams.transferOut);
        }
    }

    public static class Transfer {
        public String date;
        public String type;
        public TransferPair teams;

        public Transfer(){

        }

        public Transfer(PlayerTransfersResponse.Transfer transfer) {
            this.date = transfer.date;
            this.type = transfer.type;
            this.teams = new TransferPair(transfer.teams);
        }
    }

    public PlayerTransfers(){

    }

    /**
     * transfer.player and transfer.transfers must be non-null; an empty transfers list gives an
     * empty list, kept in response order. After no-arg construction, transfers stays null and
     * playerId is 0.
     */
    public PlayerTransfers(PlayerTransfersResponse.PlayerTransfer transfer){
        this.playerId = transfer.player.playerId;
        this.playerName = transfer.player.playerName;
        this.transfers = new ArrayList<>();
        for (PlayerTransfersResponse.Transfer t : transfer.transfers) {
            this.transfers.add(new Transfer(t));
        }
    }
}
