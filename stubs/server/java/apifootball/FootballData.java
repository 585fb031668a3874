/*
 * Builds one fixed football data set inside the constructor and keeps it in its fields: countries,
 * teams with squads and coaches, leagues with seasons, fixtures, played matches and season totals.
 * The table, season and goals methods read it afterwards. Unlike the real API-Football service,
 * whose data follow matches as they are played, no method here changes the data once the
 * constructor returns. A live match keeps its status and elapsed minute, and a fixture marked NS
 * stays NS even after its kick-off has passed. Random draws use seeds taken from team, fixture and
 * player ids, so the same base file and start time give the same data.
 */
package apifootball;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

/**
 * The made-up data set behind the API-Football stand-in (ApiFootballServer). It reads the compact
 * base file (classpath resource apifootball/base.json, else the file
 * stubs/server/data/apifootball/base.json): countries, leagues, teams, named players, coaches.
 * From it, with fixed seeds, it builds 15-man squads, the rounds and matches of each league's
 * current and past season and of the finished OLD_SEASONS (events, line-ups, player match statistics)
 * and the season totals per player. Kick-offs are placed relative to the start time: finished rounds
 * in the past, the middle round of a league's current season live today (statuses from the base
 * file; its kick-offs stay on today's date), the rest ahead; an older season lies whole weeks back,
 * nearest to its years back.
 */
final class FootballData {
  /**
   * These are API-Football short status codes. Real fixtures can also be postponed or cancelled
   * (PST, CANC), but here a fixture outside a league's live round is only ever NS or FT.
   */
  static final Set<String> LIVE = Set.of("1H", "HT", "2H", "ET", "BT", "P", "LIVE", "INT");
  static final Set<String> DONE = Set.of("FT", "AET", "PEN");
  static final String RESOURCE = "apifootball/base.json";
  static final Path FILE = Paths.get("stubs/server/data", RESOURCE);
  /** Finished seasons every league has besides the current one and the one before (the app asks for them). */
  static final List<Integer> OLD_SEASONS = List.of(2020, 2021);
  private static final String[] FOULS = {"Foul", "Tripping", "Holding", "Argument", "Handball"};

  // The base file, as Gson reads it (array layouts are described in its "_doc").
  static final class Base {
    List<List<String>> countries;
    Map<String, List<List<String>>> names;
    Map<String, List<String>> referees;
    List<TeamBase> teams;
    List<LeagueBase> leagues;
  }

  static final class TeamBase {
    int id, founded;
    String name, code, country, color, formation;
    List<String> venue, coach;
    List<List<String>> players;
  }

  static final class LeagueBase {
    int id;
    String name, type, country, group, round;
    List<Integer> teams, days;
    List<String> live;
  }

  static final class Country {
    String name, code;
  }

  static final class Team {
    int id, founded, capacity;
    String name, code, country, color, formation, venue, address, city, surface;
    double strength;
    Coach coach;
    final List<Player> squad = new ArrayList<>();
  }

  static final class Player {
    int id, number, height, weight, fromTeam;
    String first, last, pos, nationality, birth, place, fee;
    boolean captain;
    Team team;

    String name() {
      return first.charAt(0) + ". " + last;
    }
  }

  static final class Coach {
    int id, prevTeam;
    String first, last, nationality, birth;
    Team team;
  }

  static final class League {
    int id;
    String name, type, country, group;
    final List<Season> seasons = new ArrayList<>();
  }

  static final class Season {
    League league;
    int year;
    boolean current;
    List<Team> teams;
    final List<Fixture> fixtures = new ArrayList<>();
    final Map<Integer, PStat> players = new LinkedHashMap<>();
  }

  /** One team in one match: line-up (starting XI in formation order, then the bench) and subs. */
  static final class Side {
    Team team;
    int possession, corners;
    final List<Player> xi = new ArrayList<>(), bench = new ArrayList<>();
    final Map<Player, Integer> on = new HashMap<>(), off = new HashMap<>();

    Side(Team team) {
      this.team = team;
    }
  }

  static final class Event {
    int minute;
    Integer extra;
    Side side;
    Player player, assist;
    String type, detail, comments;
  }

  static final class Fixture {
    int id, elapsed;
    long ts;
    Season season;
    String round, status, referee;
    Side home, away;
    final List<Event> events = new ArrayList<>();
    final List<PStat> stats = new ArrayList<>();
  }

  /** A player's numbers in one match, or summed over a season (apps, ratings = matches counted). */
  static final class PStat {
    Player player;
    Team team;
    double rating;
    boolean sub;
    int apps, lineups, minutes, subIn, subOut, bench, ratings;
    int shots, on, goals, assists, conceded, saves, passes, key, accurate, tackles, blocks, interceptions;
    int duels, won, dribbles, dribbled, past, drawn, committed, yellow, red, penScored, offsides;

    void add(PStat o) {
      apps += o.apps; lineups += o.lineups; minutes += o.minutes; subIn += o.subIn; subOut += o.subOut;
      rating += o.rating; ratings++; shots += o.shots; on += o.on; goals += o.goals; assists += o.assists;
      conceded += o.conceded; saves += o.saves; passes += o.passes; key += o.key; accurate += o.accurate;
      tackles += o.tackles; blocks += o.blocks; interceptions += o.interceptions; duels += o.duels; won += o.won;
      dribbles += o.dribbles; dribbled += o.dribbled; past += o.past; drawn += o.drawn; committed += o.committed;
      yellow += o.yellow; red += o.red; penScored += o.penScored; offsides += o.offsides;
    }
  }

  /** A standings line: n[all|home|away] = played, win, draw, lose, goals for, goals against. */
  static final class Row {
    Team team;
    final int[][] n = new int[3][6];
    final StringBuilder form = new StringBuilder();

    int points() {
      return 3 * n[0][1] + n[0][2];
    }

    int diff() {
      return n[0][4] - n[0][5];
    }
  }

  final long now;
  final LocalDate today;
  final int year;
  final List<Country> countries = new ArrayList<>();
  final Map<Integer, Team> teams = new LinkedHashMap<>();
  final Map<Integer, Player> players = new LinkedHashMap<>();
  final List<Coach> coaches = new ArrayList<>();
  final List<League> leagues = new ArrayList<>();
  final List<Fixture> fixtures = new ArrayList<>();
  final Map<Integer, Fixture> fixtureById = new HashMap<>();

  FootballData(long now) {
    this.now = now;
    today = LocalDate.ofEpochDay(Math.floorDiv(now, 86400));
    // Every league shares one current season: the calendar year of the day 60 days before today.
    // During a year's first 60 days, the previous year is still current. The real service keeps a
    // current season for each league.
    year = today.minusDays(60).getYear();
    Base b;
    try (Reader in = open()) {
      b = new Gson().fromJson(in, Base.class);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    for (List<String> c : b.countries) {
      Country country = new Country();
      country.name = c.get(0);
      country.code = c.get(1);
      countries.add(country);
    }
    Set<String> used = new HashSet<>();
    b.teams.forEach(tb -> tb.players.forEach(p -> used.add(p.get(0) + " " + p.get(1))));
    for (TeamBase tb : b.teams) {
      Team t = new Team();
      t.id = tb.id; t.name = tb.name; t.code = tb.code; t.country = tb.country; t.founded = tb.founded;
      t.color = tb.color; t.formation = tb.formation; t.venue = tb.venue.get(0); t.address = tb.venue.get(1);
      t.city = tb.venue.get(2); t.capacity = Integer.parseInt(tb.venue.get(3)); t.surface = tb.venue.get(4);
      teams.put(t.id, t);
      squad(tb, t, b.names.get(t.country), used);
      Coach c = new Coach();
      c.id = 90000 + t.id; c.first = tb.coach.get(0); c.last = tb.coach.get(1); c.nationality = tb.coach.get(2);
      c.birth = tb.coach.get(3); c.prevTeam = Integer.parseInt(tb.coach.get(4)); c.team = t;
      t.coach = c;
      coaches.add(c);
    }
    for (LeagueBase lb : b.leagues) {
      League l = new League();
      l.id = lb.id; l.name = lb.name; l.type = lb.type; l.country = lb.country;
      l.group = lb.group != null ? lb.group : lb.name;
      leagues.add(l);
      List<Team> ts = new ArrayList<>();
      for (int i = 0; i < lb.teams.size(); i++) {
        Team t = teams.get(lb.teams.get(i));
        if (t.strength == 0) t.strength = 1.3 - 0.12 * i;
        ts.add(t);
      }
      int[][][] rounds = roundRobin(ts.size(), lb.days == null);
      Set<Integer> years = new TreeSet<>(OLD_SEASONS);
      years.addAll(List.of(year - 1, year));
      for (int y : years) {
        int past = year - y;
        long back = 7 * Math.round((today.toEpochDay() - today.minusYears(past).toEpochDay()) / 7.0);
        Season s = new Season();
        s.league = l; s.year = y; s.current = past == 0; s.teams = ts;
        l.seasons.add(s);
        for (int r = 0; r < rounds.length; r++) {
          int live = rounds.length / 2;
          long day = today.toEpochDay() + (lb.days != null ? lb.days.get(r) : (r - live) * 7) - back;
          for (int k = 0; k < rounds[r].length; k++) {
            Fixture f = new Fixture();
            // Ids are computed here rather than assigned by a service. League 7, season 2021,
            // round index 3 and match index 2 give 700000 + 21000 + 30 + 3 = 721033.
            f.id = l.id * 100000 + s.year % 100 * 1000 + r * 10 + k + 1;
            f.season = s;
            f.round = (lb.round != null ? lb.round : "Regular Season") + " - " + (r + 1);
            f.home = new Side(ts.get(rounds[r][k][0]));
            f.away = new Side(ts.get(rounds[r][k][1]));
            List<String> refs = b.referees.getOrDefault(l.country, b.referees.get(f.home.team.country));
            f.referee = refs.get(f.id % refs.size());
            if (s.current && lb.live != null && lb.days == null && r == live) {
              f.status = lb.live.get(Math.min(k, lb.live.size() - 1));
              // Kept within today's (UTC) date, also near midnight, so that the round is today's.
              f.ts = Math.max(today.toEpochDay() * 86400, Math.min(today.toEpochDay() * 86400 + 86340,
                  now / 60 * 60 + 60L * Map.of("FT", -190, "2H", -70, "HT", -55, "1H", -25).getOrDefault(f.status, 150)));
            } else {
              // Unlike real fixtures, kick-offs sit on a fixed grid. Base-file days start at 17:00
              // UTC and weekly rounds at 12:30 UTC, each plus 2.5 hours per match index, so match
              // k = 2 of a weekly round starts at 17:30 UTC. The status is FT once kick-off plus
              // two hours is at or before now, and is decided only here.
              f.ts = day * 86400 + (lb.days != null ? 17 * 3600 : 12 * 3600 + 1800) + k * 9000L;
              f.status = f.ts + 7200 <= now ? "FT" : "NS";
            }
            f.elapsed = Map.of("FT", 90, "2H", 55, "HT", 45, "1H", 25).getOrDefault(f.status, 0);
            if (!f.status.equals("NS")) play(f);
            s.fixtures.add(f);
            fixtures.add(f);
            fixtureById.put(f.id, f);
          }
        }
        aggregate(s);
      }
    }
    teams.values().forEach(t -> t.strength = t.strength == 0 ? 1 : t.strength);
    fixtures.sort(Comparator.comparingLong((Fixture f) -> f.ts).thenComparingInt(f -> f.id));
  }

  private static Reader open() throws IOException {
    InputStream in = FootballData.class.getClassLoader().getResourceAsStream(RESOURCE);
    if (in == null) in = Files.newInputStream(FILE);
    return new InputStreamReader(in, StandardCharsets.UTF_8);
  }

  /** Fills the 15 squad slots (starting XI by formation, then a G, D, M, F bench). */
  private void squad(TeamBase tb, Team t, List<List<String>> pool, Set<String> used) {
    Random r = new Random(t.id);
    List<String> slots = new ArrayList<>(List.of("G"));
    int[] rows = Arrays.stream(t.formation.split("-")).mapToInt(Integer::parseInt).toArray();
    for (int i = 0; i < rows.length; i++) {
      for (int k = 0; k < rows[i]; k++) slots.add(i == 0 ? "D" : i == rows.length - 1 ? "F" : "M");
    }
    slots.addAll(List.of("G", "D", "M", "F"));
    Player[] squad = new Player[slots.size()];
    for (List<String> pb : tb.players) {
      int i = 0;
      while (squad[i] != null || !slots.get(i).equals(pb.get(2))) i++;
      Player p = squad[i] = new Player();
      p.first = pb.get(0);
      p.last = pb.get(1);
      p.nationality = pb.size() > 3 ? pb.get(3) : t.country;
      p.fromTeam = pb.size() > 4 ? Integer.parseInt(pb.get(4)) : 0;
      p.fee = pb.size() > 5 ? pb.get(5) : "N/A";
    }
    for (int i = 0; i < squad.length; i++) {
      Player p = squad[i];
      if (p == null) {
        p = squad[i] = new Player();
        p.nationality = t.country;
        do {
          p.first = pool.get(0).get(r.nextInt(pool.get(0).size()));
          p.last = pool.get(1).get(r.nextInt(pool.get(1).size()));
        } while (!used.add(p.first + " " + p.last));
      }
      p.id = t.id * 100 + i + 1;
      p.number = i + 1;
      p.pos = slots.get(i);
      p.team = t;
      p.captain = i == 1;
      p.birth = LocalDate.of(year - 18 - r.nextInt(16), 1 + r.nextInt(12), 1 + r.nextInt(28)).toString();
      p.place = p.nationality.equals(t.country) ? t.city : null;
      p.height = 172 + r.nextInt(18) + (p.pos.equals("G") ? 8 : 0);
      p.weight = p.height - 108 + r.nextInt(10);
      t.squad.add(p);
      players.put(p.id, p);
    }
  }

  /** Circle-method schedule of [home, away] team indexes, home games balanced; twice = return legs too. */
  static int[][][] roundRobin(int n, boolean twice) {
    int[] a = new int[n], home = new int[n];
    for (int i = 0; i < n; i++) a[i] = i;
    int[][][] rounds = new int[(twice ? 2 : 1) * (n - 1)][n / 2][];
    for (int r = 0; r < n - 1; r++) {
      for (int i = 0; i < n / 2; i++) {
        int x = a[i], y = a[n - 1 - i];
        boolean xHome = home[x] < home[y] || home[x] == home[y] && (r + i) % 2 == 0;
        rounds[r][i] = xHome ? new int[] {x, y} : new int[] {y, x};
        home[rounds[r][i][0]]++;
        if (twice) rounds[r + n - 1][i] = new int[] {rounds[r][i][1], rounds[r][i][0]};
      }
      int last = a[n - 1];
      System.arraycopy(a, 1, a, 2, n - 2);
      a[1] = last;
    }
    return rounds;
  }

  /** Plays a started match up to its elapsed minute: subs, goals, cards, then player statistics. */
  private void play(Fixture f) {
    Random r = new Random(f.id);
    List<Event> all = new ArrayList<>();
    for (Side s : sides(f)) {
      s.xi.addAll(s.team.squad.subList(0, 11));
      s.bench.addAll(s.team.squad.subList(11, 15));
      // Each side makes exactly three substitutions, in the windows 56–65, 66–75 and 76–85. They
      // bring on the bench's D, M and F (bench indexes 1 to 3), so the bench goalkeeper never
      // plays. A finished match therefore always shows three per side, while real matches vary.
      int[] minutes = {56 + r.nextInt(10), 66 + r.nextInt(10), 76 + r.nextInt(10)};
      for (int i = 1; i <= 3; i++) {
        Player in = s.bench.get(i), out = null;
        for (Player p : s.xi) if (p.pos.equals(in.pos) && !s.off.containsKey(p) && (out == null || r.nextBoolean())) out = p;
        s.on.put(in, minutes[i - 1]);
        s.off.put(out, minutes[i - 1]);
        all.add(event(minutes[i - 1], null, s, in, out, "subst", "Substitution " + i, null));
      }
    }
    double sh = f.home.team.strength, sa = f.away.team.strength;
    int[] goals = {poisson(1.45 * sh / sa, r), poisson(1.15 * sa / sh, r)};
    for (int k = 0; k < 2; k++) {
      Side s = sides(f).get(k);
      Set<Player> booked = new HashSet<>();
      for (int i = poisson(1.6, r); i >= 0; i--) {
        int minute = 1 + r.nextInt(90);
        boolean red = i == 0;
        if (red && r.nextInt(20) != 0) continue;
        List<Player> on = onPitch(s, minute);
        on.removeIf(p -> p.pos.equals("G") || booked.contains(p) || s.off.containsKey(p));
        Player p = on.get(r.nextInt(on.size()));
        booked.add(p);
        if (red) s.off.put(p, minute);
        all.add(event(minute, extra(minute, r), s, p, null, "Card", red ? "Red Card" : "Yellow Card", FOULS[r.nextInt(FOULS.length)]));
      }
      for (int i = 0; i < goals[k]; i++) {
        int minute = 1 + r.nextInt(90);
        List<Player> on = onPitch(s, minute);
        Player scorer = weighted(on, r);
        boolean pen = r.nextInt(10) == 0;
        Player assist = null;
        while (!pen && r.nextInt(10) < 7 && (assist == null || assist == scorer)) assist = weighted(on, r);
        all.add(event(minute, extra(minute, r), s, scorer, assist, "Goal", pen ? "Penalty" : "Normal Goal", null));
      }
      s.possession = 50 + (int) Math.round(12 * (sh - sa) / (sh + sa)) + r.nextInt(9) - 4;
      s.corners = (int) Math.round((2 + r.nextInt(8)) * f.elapsed / 90.0);
    }
    all.sort(Comparator.comparingInt(e -> e.minute * 10 + (e.extra == null ? 0 : e.extra)));
    all.removeIf(e -> e.minute > f.elapsed);
    f.events.addAll(all);
    for (Side s : sides(f)) {
      s.on.clear();
      s.off.clear();
    }
    for (Event e : f.events) {
      if (e.type.equals("subst")) e.side.on.put(e.player, e.minute);
      if (e.type.equals("subst") || e.detail.equals("Red Card")) e.side.off.put(e.type.equals("subst") ? e.assist : e.player, e.minute);
    }
    for (Side s : sides(f)) {
      List<Player> played = new ArrayList<>(s.xi);
      played.addAll(s.on.keySet());
      played.sort(Comparator.comparingInt(p -> p.number));
      for (Player p : played) f.stats.add(stats(f, s, p));
    }
    for (Side s : sides(f)) {
      Side o = s == f.home ? f.away : f.home;
      int shotsOn = f.stats.stream().filter(st -> st.team == o.team).mapToInt(st -> st.on).sum();
      int against = goals(f, o);
      for (PStat st : f.stats) {
        if (st.team == s.team && st.player.pos.equals("G")) {
          st.conceded = against;
          // Saves are derived rather than recorded. With 5 opponent shots on target and 2 goals
          // against, saves are 3, and the rating moves by 0.15·3 − 0.3·2 = −0.15, kept within 5.0
          // to 9.8.
          st.saves = Math.max(0, shotsOn - against);
          st.rating = Math.max(5.0, Math.min(9.8, st.rating + 0.15 * st.saves - 0.3 * against));
        }
      }
    }
  }

  private PStat stats(Fixture f, Side s, Player p) {
    Random r = new Random(f.id * 1000003L + p.id);
    PStat st = new PStat();
    st.player = p;
    st.team = s.team;
    int from = s.on.getOrDefault(p, 0);
    st.minutes = Math.max(1, s.off.getOrDefault(p, f.elapsed) - from);
    st.sub = from > 0;
    st.apps = 1;
    st.lineups = st.sub ? 0 : 1;
    st.subIn = st.sub ? 1 : 0;
    for (Event e : f.events) {
      if (e.type.equals("subst") && e.assist == p) st.subOut++;
      if (e.type.equals("Goal") && e.player == p) st.goals++;
      if (e.type.equals("Goal") && e.player == p && e.detail.equals("Penalty")) st.penScored++;
      if (e.type.equals("Goal") && e.assist == p) st.assists++;
      if (e.type.equals("Card") && e.player == p && e.detail.startsWith("Yellow")) st.yellow++;
      if (e.type.equals("Card") && e.player == p && e.detail.startsWith("Red")) st.red++;
    }
    double k = st.minutes / 90.0;
    int pos = "GDMF".indexOf(p.pos);
    st.shots = st.goals + count(new double[] {0, 0.5, 1.2, 2.2}[pos] * k, r);
    st.on = st.goals + r.nextInt(st.shots - st.goals + 1);
    st.passes = count(new double[] {26, 52, 58, 28}[pos] * k, r);
    st.accurate = (int) Math.round(st.passes * (0.7 + 0.22 * r.nextDouble()));
    st.key = count(new double[] {0, 0.3, 1.4, 0.9}[pos] * k, r);
    st.tackles = count(new double[] {0, 2.2, 1.8, 0.5}[pos] * k, r);
    st.blocks = count(new double[] {0, 0.8, 0.3, 0.1}[pos] * k, r);
    st.interceptions = count(new double[] {0, 1.5, 1, 0.2}[pos] * k, r);
    st.duels = count(new double[] {1, 9, 10, 11}[pos] * k, r);
    st.won = r.nextInt(st.duels + 1);
    st.dribbles = count(new double[] {0, 0.4, 1.5, 2.2}[pos] * k, r);
    st.dribbled = r.nextInt(st.dribbles + 1);
    st.past = count(new double[] {0, 0.8, 0.6, 0.2}[pos] * k, r);
    st.drawn = count(1.2 * k, r);
    st.committed = pos == 0 ? 0 : count(1.1 * k, r);
    st.offsides = count(new double[] {0, 0.05, 0.1, 0.8}[pos] * k, r);
    st.rating = Math.min(9.8, 6.1 + 1.3 * r.nextDouble() + 0.9 * st.goals + 0.5 * st.assists - 1.2 * st.red);
    return st;
  }

  /** Season totals per squad player, from the finished matches. */
  private void aggregate(Season s) {
    for (Team t : s.teams) {
      for (Player p : t.squad) {
        PStat a = new PStat();
        a.player = p;
        a.team = t;
        s.players.put(p.id, a);
      }
    }
    for (Fixture f : s.fixtures) {
      if (!DONE.contains(f.status)) continue;
      for (Side sd : sides(f)) for (Player p : sd.bench) s.players.get(p.id).bench++;
      for (PStat st : f.stats) s.players.get(st.player.id).add(st);
    }
  }

  /** Standings from the finished matches, leaving out the rounds named in skip. */
  List<Row> table(Season s, Set<String> skip) {
    Map<Team, Row> rows = new LinkedHashMap<>();
    for (Team t : s.teams) {
      Row row = new Row();
      row.team = t;
      rows.put(t, row);
    }
    for (Fixture f : s.fixtures) {
      if (!DONE.contains(f.status) || skip.contains(f.round)) continue;
      int hg = goals(f, f.home), ag = goals(f, f.away);
      for (int side = 1; side <= 2; side++) {
        Row row = rows.get(side == 1 ? f.home.team : f.away.team);
        int gf = side == 1 ? hg : ag, ga = side == 1 ? ag : hg, res = gf > ga ? 1 : gf == ga ? 2 : 3;
        for (int[] n : new int[][] {row.n[0], row.n[side]}) {
          n[0]++;
          n[res]++;
          n[4] += gf;
          n[5] += ga;
        }
        row.form.append("WDL".charAt(res - 1));
      }
    }
    List<Row> table = new ArrayList<>(rows.values());
    table.sort(Comparator.comparingInt(Row::points).thenComparingInt(Row::diff)
        .thenComparingInt(row -> row.n[0][4]).reversed().thenComparing(row -> row.team.name));
    return table;
  }

  static List<Side> sides(Fixture f) {
    return List.of(f.home, f.away);
  }

  /** Goals of one side among the match's (visible) events. */
  static int goals(Fixture f, Side s) {
    return goals(f, s, Integer.MAX_VALUE);
  }

  static int goals(Fixture f, Side s, int upTo) {
    return (int) f.events.stream().filter(e -> e.side == s && e.type.equals("Goal") && e.minute <= upTo).count();
  }

  Season season(Integer league, Integer year) {
    for (League l : leagues) {
      for (Season s : l.seasons) if (league != null && l.id == league && year != null && s.year == year) return s;
    }
    return null;
  }

  private static List<Player> onPitch(Side s, int minute) {
    List<Player> on = new ArrayList<>();
    for (Player p : s.team.squad) {
      if (s.on.getOrDefault(p, s.xi.contains(p) ? 0 : 999) <= minute && s.off.getOrDefault(p, 999) > minute) on.add(p);
    }
    return on;
  }

  /** An outfield player, attackers most likely. */
  private static Player weighted(List<Player> on, Random r) {
    int total = 0;
    for (Player p : on) total += "GDMF".indexOf(p.pos) * 2 - 1 + (p.pos.equals("G") ? 1 : 0);
    int x = r.nextInt(total);
    for (Player p : on) {
      x -= "GDMF".indexOf(p.pos) * 2 - 1 + (p.pos.equals("G") ? 1 : 0);
      if (x < 0) return p;
    }
    return on.get(on.size() - 1);
  }

  private static Event event(int minute, Integer extra, Side s, Player p, Player a, String type, String detail, String comments) {
    Event e = new Event();
    e.minute = minute; e.extra = extra; e.side = s; e.player = p; e.assist = a;
    e.type = type; e.detail = detail; e.comments = comments;
    return e;
  }

  private static Integer extra(int minute, Random r) {
    return minute == 45 || minute == 90 ? 1 + r.nextInt(4) : null;
  }

  private static int poisson(double mean, Random r) {
    int k = 0;
    for (double p = r.nextDouble(), limit = Math.exp(-mean); p > limit; p *= r.nextDouble()) k++;
    return k;
  }

  private static int count(double mean, Random r) {
    return (int) Math.round(mean * (0.4 + 1.2 * r.nextDouble()));
  }
}
