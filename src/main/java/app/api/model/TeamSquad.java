/*
 * Holds a team and its squad list, copied from an api.football.SquadsResponse entry. The
 * constructor builds one TeamRef and one SquadPlayer per player, keeping response order;
 * squadEntry.team and squadEntry.players must be non-null.
 */
package app.api.model;

import api.football.SquadsResponse;

import java.util.ArrayList;
import java.util.List;

public class TeamSquad {
    public TeamRef team;
    public List<SquadPlayer> players;

    /**
     * Not static, so each TeamRef belongs to an enclosing TeamSquad; outside code must create one
     * through an instance, as in squad.new TeamRef().
     */
    public class TeamRef {
        public Integer id;
        public String name;
        public String logo;

        public TeamRef(SquadsResponse.SquadTeam team) {
            this.id = team.id;
            this.name = team.name;
            this.logo = team.logo;
        }

        public TeamRef() {

        }
    }

    public class SquadPlayer {
        public Integer id;
        public String name;
        public Integer age;
        public Integer number;
        public String position;
        public String photo;

        public SquadPlayer(SquadsResponse.SquadPlayer player) {
            this.id = player.id;
            this.name = player.name;
            this.age = player.age;
            this.number = player.number;
            this.position = player.position;
            this.photo = player.photo;
        }

        public SquadPlayer() {

        }
    }

    public TeamSquad(SquadsResponse.SquadEntry squadEntry) {
        this.team = new TeamRef(squadEntry.team);
        this.players = new ArrayList<>();
        for (SquadsResponse.SquadPlayer player : squadEntry.players) {
            this.players.add(new SquadPlayer(player));
        }
    }

    public TeamSquad() {

    }
}
