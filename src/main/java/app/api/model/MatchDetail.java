/*
 * Gathers the data for one fixture: both teams, the event timeline, both lineups, team statistics,
 * and per-player statistics kept in separate home and away lists. The nested types are
 * public-field holders, each with a no-arg constructor, and most also take all their fields at
 * once. PlayerStats, Lineup and MatchEvent add constructors that copy from the matching
 * api.football.FixtureResponse parts into these flat types, renaming a few fields on the way.
 * MatchDetail declares no constructor, so its lists start empty and its team and lineup fields
 * start null.
 */
package app.api.model;

import api.football.FixtureResponse;

import java.util.ArrayList;
import java.util.List;

public class MatchDetail {
    /**
     * Null until assigned, so code reading home or away must check for null, whereas the lists
     * below start empty and can be iterated at once.
     */
    public Team home = null;
    public Team away = null;
    /**
     * One list serves both sides; each MatchEvent's isHomeTeam and teamLogo tell which team it
     * belongs to.
     */
    public List<MatchEvent> events = new ArrayList<>();
    /**
     * Null until assigned; see Lineup for when its own lists can also be null.
     */
    public Lineup homeLineup = null;
    public Lineup awayLineup = null;
    /**
     * Team-level figures as type/value pairs, one list per side, with every value held as a
     * String.
     */
    public List<Stat> homeStat = new ArrayList<>();
    public List<Stat> awayStat = new ArrayList<>();
    /**
     * Per-player figures, one PlayerStats per player, split by side like the team statistics.
     */
    public List<PlayerStats> homePlayerStat = new ArrayList<>();
    public List<PlayerStats> awayPlayerStat = new ArrayList<>();

    /**
     * Primitive int, so it reads 0 until set rather than null.
     */
    public int idFixture;

    /**
     * Duel counts for one player; both fields are boxed, as in the other stat holders, so a figure
     * that was never set stays null rather than 0.
     */
    public static class DuelStats {
        public Integer total;
        public Integer won;

        public DuelStats(Integer total, Integer won) {
            this.total = total;
            this.won = won;
        }

        public DuelStats(){

        }
    }

    public static class DribbleStats {
        public Integer attempts;
        public Integer success;
        public Integer past;

        public DribbleStats(Integer attempts, Integer success, Integer past) {
            this.attempts = attempts;
            this.success = success;
            this.past = past;
        }

        public DribbleStats(){

        }
    }

    public static class CardStats {
        public Integer yellow;
        public Integer red;
        public CardStats(Integer yellow, Integer red) {
            this.yellow = yellow;
            this.red = red;
        }

        public CardStats(){

        }
    }

    public static class TackleStats {
            public Integer total;
            public Integer blocks;
            public Integer interceptions;

        public TackleStats(){

        }

        public TackleStats(Integer total, Integer blocks, Integer interceptions) {
            this.total = total;
            this.blocks = blocks;
            this.interceptions = interceptions;
        }
    }

    /**
     * Shot counts; on receives the response's shots.onTarget in
     * PlayerStats(FixtureResponse.PlayerStatEntry).
     */
    public static class ShotStats {
        public Integer total;
        public Integer on;

        public ShotStats(Integer total, Integer on) {
            this.total = total;
            this.on = on;
        }

        public ShotStats(){

        }
    }

    /**
     * Penalty counts; commited receives the response's penalty.committed.
     */
    public static class PenaltyStats {
        public Integer won;
        public Integer commited;
        public Integer scored;
        public Integer missed;
        public Integer saved;

        public PenaltyStats(){

        }

        public PenaltyStats(Integer won, Integer commited, Integer scored, Integer missed, Integer saved) {
            this.won = won;
            this.commited = commited;
            this.scored = scored;
            this.missed = missed;
            this.saved = saved;
        }
    }

    /**
     * accuracy is a String here because PlayerStats passes passes.accuracy straight through,
     * whereas PlayerProfile.PassStats holds it as an Integer; keep the two apart when moving data
     * between them.
     */
    public static class PassStats {
        public Integer total;
        public Integer key;
        public String accuracy;

        public PassStats(){}

        public PassStats(Integer total, Integer key, String accuracy) {
            this.total = total;
            this.key = key;
            this.accuracy = accuracy;
        }
    }

    public static class GoalStats {
        public Integer total;
        public Integer conceded;
        public Integer assists;
        public Integer saves;

        public GoalStats(){

        }

        public GoalStats(Integer total, Integer conceded, Integer assists, Integer saves) {
            this.total = total;
            this.conceded = conceded;
            this.assists = assists;
            this.saves = saves;
        }
    }

    /**
     * Per-match role data; rating stays text, and captain and substitute are Boolean so they can
     * be null.
     */
    public static class GameStats {
        public Integer minutes;
        public Integer number;
        public String position;
        public String rating;
        public Boolean captain;
        public Boolean substitute;

        public GameStats() {

        }

        public GameStats(Integer minutes, Integer number, String position, String rating, Boolean captain, Boolean substitute) {
            this.minutes = minutes;
            this.number = number;
            this.position = position;
            this.rating = rating;
            this.captain = captain;
            this.substitute = substitute;
        }
    }

    public static class FoulStats {
        public Integer drawn;
        public Integer committed;

        public FoulStats(){

        }

        public FoulStats(Integer drawn, Integer committed) {
            this.drawn = drawn;
            this.committed = committed;
        }
    }

    /**
     * One player's figures for this match, grouped by the holder types above.
     */
    public static class PlayerStats {
        /**
         * Primitive int, so a PlayerStats built by the no-arg constructor has playerId 0.
         */
        public int playerId;
        public String name;
        public String photo;
        public GameStats games;
        public Integer offsides;
        public ShotStats shots;
        public GoalStats goals;
        public PassStats passes;
        public TackleStats tackles;
        public DuelStats duels;
        public DribbleStats dribbles;
        public FoulStats fouls;
        public CardStats cards;
        public PenaltyStats penalty;

        /**
         * Stores each passed object as is, without copying, so later changes to a passed holder
         * show through this PlayerStats.
         */
        public PlayerStats(int playerId, String name, String photo, GameStats games, Integer offsides, ShotStats shots, GoalStats goals, PassStats passes, TackleStats tackles, DuelStats duels, DribbleStats dribbles, FoulStats fouls, CardStats cards, PenaltyStats penalty) {
            this.playerId = playerId;
            this.name = name;
            this.photo = photo;
            this.games = games;
            this.offsides = offsides;
            this.shots = shots;
            this.goals = goals;
            this.passes = passes;
            this.tackles = tackles;
            this.duels = duels;
            this.dribbles = dribbles;
            this.fouls = fouls;
            this.cards = cards;
            this.penalty = penalty;
        }

        /**
         * Creates every nested holder empty so callers can set, for example, goals.total directly
         * without a null check; playerId is 0, and name, photo and offsides stay null.
         */
        public PlayerStats() {
            games = new GameStats();
            shots = new ShotStats();
            goals = new GoalStats();
            passes = new PassStats();
            tackles = new TackleStats();
            duels = new DuelStats();
            dribbles = new DribbleStats();
            fouls = new FoulStats();
            cards = new CardStats();
            penalty = new PenaltyStats();
        }

        /**
         * Reads only statistics.get(0), so an entry with several statistics blocks keeps just the
         * first, and an empty list throws IndexOutOfBoundsException. Every section read from that
         * block (games, shots, goals, passes and the rest) must be non-null, or a
         * NullPointerException is thrown.
         */
        public PlayerStats(FixtureResponse.PlayerStatEntry playerStat) {
            this.playerId = playerStat.player.playerId;
            this.name = playerStat.player.name;
            this.photo = playerStat.player.photo;
            // Each holder is rebuilt field by field from the response block, so the result holds
            // new holder objects rather than the response's own section objects.
            this.games = new GameStats(playerStat.statistics.get(0).games.minutes,playerStat.statistics.get(0).games.number,playerStat.statistics.get(0).games.position,
                    playerStat.statistics.get(0).games.rating,playerStat.statistics.get(0).games.captain, playerStat.statistics.get(0).games.substitute);
            this.shots = new ShotStats(playerStat.statistics.get(0).shots.total,playerStat.statistics.get(0).shots.onTarget);
            this.goals = new GoalStats(playerStat.statistics.get(0).goals.total,playerStat.statistics.get(0).goals.conceded,playerStat.statistics.get(0).goals.assists,playerStat.statistics.get(0).goals.saves);
            this.passes = new PassStats(playerStat.statistics.get(0).passes.total,playerStat.statistics.get(0).passes.key,playerStat.statistics.get(0).passes.accuracy);
            this.tackles = new TackleStats(playerStat.statistics.get(0).tackles.total,playerStat.statistics.get(0).tackles.blocks,playerStat.statistics.get(0).tackles.interceptions);
            this.duels = new DuelStats(playerStat.statistics.get(0).duels.total,playerStat.statistics.get(0).duels.won);
            this.dribbles = new DribbleStats(playerStat.statistics.get(0).dribbles.attempts,playerStat.statistics.get(0).dribbles.success,playerStat.statistics.get(0).dribbles.past);
            this.fouls = new FoulStats(playerStat.statistics.get(0).fouls.drawn,playerStat.statistics.get(0).fouls.committed);
            this.cards = new CardStats(playerStat.statistics.get(0).cards.yellow,playerStat.statistics.get(0).cards.red);
            this.penalty = new PenaltyStats(playerStat.statistics.get(0).penalty.won,playerStat.statistics.get(0).penalty.committed,
                    playerStat.statistics.get(0).penalty.scored, playerStat.statistics.get(0).penalty.missed, playerStat.statistics.get(0).penalty.saved);
        }
    }

    /**
     * One team statistic; value is always a String, so a reader that needs a number must parse it.
     */
    public static class Stat {
        public String type;
        public String value;

        public Stat(){

        }

        public Stat(String type, String value) {
            this.type = type;
            this.value = value;
        }
    }

    public static class Coach {
        public Integer id;
        public String name;

        public Coach(){

        }

        public Coach(Integer id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * One lineup slot; pos and grid receive the response's player.position and player.grid.
     */
    public static class LineupPlayer {
        public Integer id;
        public String name;
        public Integer number;
        public String pos;
        public String grid;

        public LineupPlayer(){

        }

        public LineupPlayer(Integer id, String name, Integer number, String pos, String grid) {
            this.id = id;
            this.name = name;
            this.number = number;
            this.pos = pos;
            this.grid = grid;

        }
    }

    /**
     * Player reference inside an event, used for both the acting player and the assist.
     */
    public static class PlayerRef{
        public Integer id;
        public String name;

        /**
         * Defaults to id 0 and an empty name instead of null, so an event built by MatchEvent()
         * can be read without null checks on these.
         */
        public PlayerRef() {
            this.id = 0;
            this.name = "";
        }

        public PlayerRef(Integer id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * Event minute as elapsed plus extra, both boxed and so nullable.
     */
    public static class EventTime {
        public Integer elapsed;
        public Integer extra;

        public EventTime(){

        }

        public EventTime(Integer elapsed, Integer extra) {
            this.elapsed = elapsed;
            this.extra = extra;
        }

    }

    /**
     * Starting eleven and substitutes for one side; whether the lists can be null depends on which
     * constructor built the Lineup.
     */
    public static class Lineup {
        public List<LineupPlayer> startXI;
        public List<LineupPlayer> substitutes;

        /**
         * Both lists start empty.
         */
        public Lineup() {
            this.startXI = new ArrayList<>();
            this.substitutes = new ArrayList<>();
        }

        /**
         * Keeps the given lists themselves, so the caller and this Lineup share them; null
         * arguments stay null.
         */
        public Lineup(List<LineupPlayer> startXI, List<LineupPlayer> substitutes) {
            this.startXI = startXI;
            this.substitutes = substitutes;
        }

        /**
         * Lists are created only when their first entry is added, so a null response, a null list
         * or an empty list leaves the matching field null, not empty; readers must handle null
         * here.
         */
        public Lineup(FixtureResponse.Lineup Lineup) {
            if(Lineup!=null) {
                if (Lineup.startXI != null) {
                    for (FixtureResponse.LineupEntry startXIPlayer : Lineup.startXI) {
                        // Needed because this constructor gives the field no initial list, so it
                        // is still null before the first add.
                        if (this.startXI == null) {
                            this.startXI = new ArrayList<>();
                        }
                        // Each entry's player must be non-null; position and grid map to pos and
                        // grid.
                        this.startXI.add(new LineupPlayer(startXIPlayer.player.playerId, startXIPlayer.player.name, startXIPlayer.player.number, startXIPlayer.player.position, startXIPlayer.player.grid));
                    }
                }
                if (Lineup.substitutes != null) {
                    for (FixtureResponse.LineupEntry substitutesPlayer : Lineup.substitutes) {
                        if (this.substitutes == null) {
                            this.substitutes = new ArrayList<>();
                        }
                        this.substitutes.add(new LineupPlayer(substitutesPlayer.player.playerId, substitutesPlayer.player.name, substitutesPlayer.player.number, substitutesPlayer.player.position, substitutesPlayer.player.grid));
                    }
                }
            }
        }
    }

    /**
     * Three strings per kit; Team keeps one set for outfield players and one for goalkeepers.
     */
    public static class TeamColors {
        public String primary;
        public String border;
        public String number;

        public TeamColors(String primary, String border, String number) {
            this.primary = primary;
            this.border = border;
            this.number = number;
        }

        public TeamColors(){

        }
    }

    /**
     * Side information for a fixture; coach and both colour sets are separate objects and stay
     * null under the no-arg constructor.
     */
    public static class Team {
        public Integer id;
        public String name;
        public String logo;
        public Coach coach;
        public String formation;
        public TeamColors playerColors;
        public TeamColors goalkeeperColors;

        public Team() {
        }

        public Team(Integer id, String name, String logo, Coach coach, String formation, TeamColors playerColors, TeamColors goalkeeperColors) {
            this.id = id;
            this.name = name;
            this.logo = logo;
            this.coach = coach;
            this.formation = formation;
            this.playerColors = playerColors;
            this.goalkeeperColors = goalkeeperColors;
        }

    }

    /**
     * One timeline entry; the two constructors differ in what they leave null.
     */
    public static class MatchEvent {
        public String type;
        public EventTime time;
        public PlayerRef player;
        public PlayerRef assist;
        public boolean isHomeTeam;
        public String teamLogo;
        public String detail;
        public String comments;

        /**
         * Sets type to UNDEFINED and creates time, player and assist so none of them is null;
         * isHomeTeam is false, and teamLogo, detail and comments stay null.
         */
        public MatchEvent() {
            this.type = "UNDEFINED";
            this.time = new EventTime();
            this.player = new PlayerRef();
            this.assist = new PlayerRef();
        }

        /**
         * Converts a response event given the home team id and both logos; matchEvent.time and
         * matchEvent.team must be non-null, or a NullPointerException is thrown.
         */
        public MatchEvent(FixtureResponse.MatchEvent matchEvent, int homeTeamId, String homeTeamLogo, String awayTeamLogo) {
            this.time = new EventTime(matchEvent.time.elapsed, matchEvent.time.extra);
            // Any team id that does not equal homeTeamId counts as away. For example, with
            // homeTeamId 33, an event whose team id is 33 takes homeTeamLogo, and one with 34
            // takes awayTeamLogo.
            this.isHomeTeam = matchEvent.team.teamId.equals(homeTeamId);
            if (isHomeTeam)
                teamLogo = homeTeamLogo;
            else
                teamLogo = awayTeamLogo;
            // A missing player or assist leaves the field null here, unlike the placeholder
            // PlayerRef set by the no-arg constructor.
            if(matchEvent.player != null)
                this.player = new PlayerRef(matchEvent.player.playerId, matchEvent.player.name);
            if(matchEvent.assist != null)
                this.assist = new PlayerRef(matchEvent.assist.playerId, matchEvent.assist.name);
            this.type = matchEvent.type;
            this.detail = matchEvent.detail;
            this.comments = matchEvent.comments;
        }
    }
}
