/*
 * Answers each request on a daemon thread from the cached pool through handle. Paths under media/
 * get a one-colour PNG that is made once and cached; every other path goes through answer to one
 * method per endpoint. Those methods filter the single FootballData built at start-up and assemble
 * the reply from ordered maps made by m, so JSON fields keep their argument order. The request
 * counts and log sit in concurrent collections, so a test can read them while requests are in
 * flight, and resetCounts clears both.
 */
package apifootball;

import apifootball.FootballData.Coach;
import apifootball.FootballData.Event;
import apifootball.FootballData.Fixture;
import apifootball.FootballData.League;
import apifootball.FootballData.PStat;
import apifootball.FootballData.Player;
import apifootball.FootballData.Row;
import apifootball.FootballData.Season;
import apifootball.FootballData.Side;
import apifootball.FootballData.Team;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

/**
 * Stand-in for the API-Football REST service (v3.football.api-sports.io) that the app calls through
 * Retrofit (api/football/FootballApi.java). A small local server on the JDK's HttpServer: it answers
 * every path the app calls by filtering a made-up data set (FootballData, generated from
 * apifootball/base.json) by the query parameters, in API-Football's envelope
 * {get, parameters, errors, results, paging, response}; an unknown path gets 404. It also serves
 * plain PNG pictures for the logo, flag and photo links of the data set (media/...), and counts the
 * API requests per path so that tests can check that a cached job made no call.
 */
public final class ApiFootballServer {
  private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
  private static final Map<String, String> LONG = Map.of("NS", "Not Started", "1H", "First Half", "HT", "Halftime",
      "2H", "Second Half", "FT", "Match Finished");
  private static final Map<String, String> POSITION = Map.of("G", "Goalkeeper", "D", "Defender", "M", "Midfielder",
      "F", "Attacker");
  private static final String[] MINUTES = {"0-15", "16-30", "31-45", "46-60", "61-75", "76-90", "91-105", "106-120"};

  private final HttpServer server;
  private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
    Thread t = new Thread(r, "api-football-stand-in");
    t.setDaemon(true);
    return t;
  });
  private final FootballData data = new FootballData(Instant.now().getEpochSecond());
  private final Map<String, Integer> counts = new ConcurrentHashMap<>();
  private final List<String> log = new CopyOnWriteArrayList<>();
  private final AtomicInteger open = new AtomicInteger();
  private final Map<String, byte[]> images = new ConcurrentHashMap<>();
  private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

  private ApiFootballServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::handle);
    server.setExecutor(pool);
    server.start();
  }

  /** Starts a server on 127.0.0.1 at the port (0 = a free one), its data placed around now. */
  public static ApiFootballServer start(int port) {
    try {
      return new ApiFootballServer(port);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public int port() {
    return server.getAddress().getPort();
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + port() + "/";
  }

  public void stop() {
    server.stop(0);
    pool.shutdownNow();
  }

  /** API requests so far whose path (without the leading slash, e.g. "fixtures") starts with this. */
  public int requestCount(String pathPrefix) {
    String prefix = pathPrefix.replaceAll("^/+", "");
    return counts.entrySet().stream().filter(e -> e.getKey().startsWith(prefix)).mapToInt(Map.Entry::getValue).sum();
  }

  /** The API requests so far, as path?query. */
  public List<String> requestLog() {
    return new ArrayList<>(log);
  }

  /** Requests received and not yet answered (pictures included). */
  public int openRequests() {
    return open.get();
  }

  public void resetCounts() {
    counts.clear();
    log.clear();
  }

  /** The year of the current seasons (the past ones are the year before; older: FootballData.OLD_SEASONS). */
  public int currentSeason() {
    return data.year;
  }

  public static void main(String[] args) {
    ApiFootballServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    System.out.println(s.baseUrl());
  }

  private void handle(HttpExchange ex) throws IOException {
    open.incrementAndGet();
    try {
      // Request headers are never read, so a call without an API key is answered too; the real
      // service rejects such calls.
      String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
      if (path.startsWith("media/")) {
        send(ex, 200, "image/png", images.computeIfAbsent(path, this::png));
        return;
      }
      String raw = ex.getRequestURI().getRawQuery();
      counts.merge(path, 1, Integer::sum);
      log.add(raw == null ? path : path + "?" + raw);
      Map<String, String> q = query(raw);
      Object response = answer(path, q);
      // paging is always 1 of 1 and a page parameter is ignored, so every match arrives in one
      // reply; the real service splits long lists such as players into pages.
      Map<String, Object> body = m("get", path, "parameters", path.equals("countries") ? List.of() : q,
          "errors", response == null ? List.of("Unknown endpoint: " + path) : List.of(),
          "results", response == null ? 0 : response instanceof List ? ((List<?>) response).size() : 1,
          "paging", m("current", 1, "total", 1), "response", response == null ? List.of() : response);
      send(ex, response == null ? 404 : 200, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    } catch (RuntimeException e) {
      e.printStackTrace();
      send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
    } finally {
      ex.close();
      open.decrementAndGet();
    }
  }

  private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
    // Only Content-Type is set; the real service also sends rate-limit headers with each reply.
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(code, body.length);
    ex.getResponseBody().write(body);
  }

  private Object answer(String path, Map<String, String> q) {
    switch (path) {
      case "countries": return data.countries.stream().map(c -> m("name", c.name, "code", c.code, "flag", flag(c.code)))
          .collect(Collectors.toList());
      case "leagues": return leagues(q);
      case "teams": return teams(q);
      case "teams/statistics": return teamStatistics(q);
      case "players": return players(q);
      case "players/squads": return squads(q);
      case "players/topscorers": return top(q, a -> a.goals, a -> a.assists);
      case "players/topassists": return top(q, a -> a.assists, a -> a.goals);
      case "players/topyellowcards": return top(q, a -> a.yellow, a -> a.red);
      case "players/topredcards": return top(q, a -> a.red, a -> a.yellow);
      case "coachs": return coachs(q);
      case "transfers": return transfers(q);
      case "trophies": return trophies(q);
      case "odds": return odds(q);
      case "predictions": return predictions(q);
      case "fixtures": return fixtures(q);
      case "standings": return standings(q);
      default: return null;
    }
  }

  // ---- endpoints ----

  private List<Object> leagues(Map<String, String> q) {
    Integer id = num(q, "id"), team = num(q, "team"), season = num(q, "season");
    String search = q.get("search"), country = q.get("country"), type = q.get("type");
    return data.leagues.stream()
        .filter(l -> is(id, l.id) && (search == null || contains(l.name, search) || contains(l.country, search))
            && (country == null || l.country.equalsIgnoreCase(country)) && (type == null || l.type.equalsIgnoreCase(type))
            && l.seasons.stream().anyMatch(s -> is(season, s.year) && (team == null || hasTeam(s, team))))
        .map(l -> m("league", m("id", l.id, "name", l.name, "type", l.type, "logo", media("leagues", l.id)),
            "country", m("name", l.country, "code", code(l.country), "flag", flag(code(l.country))),
            "seasons", l.seasons.stream().map(s -> m("year", s.year, "start", date(s.fixtures.get(0).ts),
                "end", date(s.fixtures.get(s.fixtures.size() - 1).ts), "current", s.current, "coverage", m(
                    "fixtures", m("events", true, "lineups", true, "statistics_fixtures", true, "statistics_players", true),
                    "standings", true, "players", true, "top_scorers", true, "top_assists", true, "top_cards", true,
                    "injuries", false, "predictions", true, "odds", true))).collect(Collectors.toList())))
        .collect(Collectors.toList());
  }

  private List<Object> teams(Map<String, String> q) {
    Integer id = num(q, "id"), league = num(q, "league"), season = num(q, "season");
    String search = q.get("search"), name = q.get("name"), country = q.get("country");
    return data.teams.values().stream()
        .filter(t -> is(id, t.id) && (search == null || contains(t.name, search)) && (name == null || t.name.equalsIgnoreCase(name))
            && (country == null || t.country.equalsIgnoreCase(country))
            && (league == null && season == null || seasons(league, season).anyMatch(s -> s.teams.contains(t))))
        .map(t -> m("team", m("id", t.id, "name", t.name, "code", t.code, "country", t.country, "founded", t.founded,
                "national", false, "logo", logo(t)),
            "venue", m("id", 5000 + t.id, "name", t.venue, "address", t.address, "city", t.city, "capacity", t.capacity,
                "surface", t.surface, "image", media("venues", 5000 + t.id))))
        .collect(Collectors.toList());
  }

  private Object teamStatistics(Map<String, String> q) {
    Season s = data.season(num(q, "league"), num(q, "season"));
    Team t = data.teams.get(num(q, "team"));
    // A missing or unknown league, season or team gives an empty response with no errors here,
    // whereas the real service names the missing required parameters in errors.
    return s == null || t == null ? List.of() : teamStats(s, t, Long.MAX_VALUE, true);
  }

  private List<Object> players(Map<String, String> q) {
    Integer id = num(q, "id"), team = num(q, "team");
    String search = q.get("search");
    Map<Player, List<Object>> blocks = new LinkedHashMap<>();
    seasons(num(q, "league"), num(q, "season")).forEach(s -> {
      for (PStat a : s.players.values()) {
        Player p = a.player;
        boolean found = search == null || contains(p.first + " " + p.last, search) || contains(p.name(), search);
        if (is(id, p.id) && is(team, p.team.id) && found) {
          blocks.computeIfAbsent(p, k -> new ArrayList<>()).add(seasonBlock(s, a));
        }
      }
    });
    return blocks.entrySet().stream().map(e -> m("player", player(e.getKey()), "statistics", e.getValue()))
        .collect(Collectors.toList());
  }

  private List<Object> top(Map<String, String> q, ToIntFunction<PStat> key, ToIntFunction<PStat> then) {
    Season s = data.season(num(q, "league"), num(q, "season"));
    if (s == null) return List.of();
    return s.players.values().stream().filter(a -> key.applyAsInt(a) > 0)
        .sorted(Comparator.comparingInt(key).thenComparingInt(then).reversed().thenComparing(a -> a.player.last))
        .limit(20).map(a -> m("player", player(a.player), "statistics", List.of(seasonBlock(s, a))))
        .collect(Collectors.toList());
  }

  private List<Object> squads(Map<String, String> q) {
    Integer team = num(q, "team"), id = num(q, "player");
    return data.teams.values().stream().filter(t -> is(team, t.id) && (team != null || id != null))
        .map(t -> m("team", teamRef(t), "players", t.squad.stream().filter(p -> is(id, p.id))
            .map(p -> m("id", p.id, "name", p.name(), "age", age(p.birth), "number", p.number,
                "position", POSITION.get(p.pos), "photo", media("players", p.id))).collect(Collectors.toList())))
        .filter(e -> !((List<?>) e.get("players")).isEmpty()).collect(Collectors.toList());
  }

  private List<Object> coachs(Map<String, String> q) {
    Integer id = num(q, "id"), team = num(q, "team");
    String search = q.get("search");
    return data.coaches.stream()
        .filter(c -> is(id, c.id) && (team == null || c.team.id == team || c.prevTeam == team)
            && (search == null || contains(c.first + " " + c.last, search)) && (id != null || team != null || search != null))
        .sorted(Comparator.comparing(c -> team != null && c.team.id != team))
        .map(this::coach).collect(Collectors.toList());
  }

  private Map<String, Object> coach(Coach c) {
    List<Object> career = new ArrayList<>(List.of(m("team", teamRef(c.team), "start", (data.year - 2) + "-07-01", "end", null)));
    if (c.prevTeam != 0) {
      career.add(m("team", teamRef(data.teams.get(c.prevTeam)), "start", (data.year - 6) + "-07-01", "end", (data.year - 2) + "-06-30"));
    }
    return m("id", c.id, "name", c.first.charAt(0) + ". " + c.last, "firstname", c.first, "lastname", c.last,
        "age", age(c.birth), "birth", m("date", c.birth, "place", null, "country", c.nationality),
        "nationality", c.nationality, "height", (172 + c.id % 15) + " cm", "weight", (70 + c.id % 17) + " kg",
        "photo", media("coachs", c.id), "team", teamRef(c.team), "career", career);
  }

  private List<Object> transfers(Map<String, String> q) {
    Integer id = num(q, "player"), team = num(q, "team");
    List<Object> out = new ArrayList<>();
    for (Player p : data.players.values()) {
      if (id == null && team == null || !is(id, p.id) || team != null && p.fromTeam == 0) continue;
      if (team != null && p.team.id != team && p.fromTeam != team) continue;
      List<Object> moves = p.fromTeam == 0 ? List.of() : List.of(m("date", (data.year - 2) + "-07-01", "type", p.fee,
          "teams", m("in", teamRef(p.team), "out", teamRef(data.teams.get(p.fromTeam)))));
      out.add(m("player", m("id", p.id, "name", p.name()), "update", iso(data.now), "transfers", moves));
    }
    return out;
  }

  private List<Object> trophies(Map<String, String> q) {
    Player p = data.players.get(num(q, "player"));
    List<Object> out = new ArrayList<>();
    for (League l : data.leagues) {
      for (Season s : l.seasons) {
        if (p == null || !s.teams.contains(p.team) || !s.fixtures.stream().allMatch(f -> FootballData.DONE.contains(f.status))) continue;
        List<Row> table = data.table(s, Set.of());
        int rank = table.indexOf(table.stream().filter(r -> r.team == p.team).findFirst().orElse(null)) + 1;
        if (rank == 1 || rank == 2) {
          out.add(m("league", l.name, "country", l.country, "season", l.type.equals("Cup") ? "" + s.year : s.year + "/" + (s.year + 1),
              "place", rank == 1 ? "Winner" : "2nd Place"));
        }
      }
    }
    return out;
  }

  private List<Object> odds(Map<String, String> q) {
    Integer id = num(q, "fixture"), league = num(q, "league"), season = num(q, "season");
    String date = q.get("date");
    if (id == null && league == null && date == null) return List.of();
    List<Object> out = new ArrayList<>();
    for (Fixture f : data.fixtures) {
      if (!is(id, f.id) || !is(league, f.season.league.id) || !is(season, f.season.year)) continue;
      if (date != null && !date.equals(date(f.ts))) continue;
      double[] p = chances(f);
      double first = 1 - p[3], home = first * p[4] / (p[4] + p[5]);
      List<Object> books = new ArrayList<>();
      for (int b = 0; b < 2; b++) {
        double k = 1.05 + 0.02 * b;
        books.add(m("id", 6 + 2 * b, "name", b == 0 ? "Northbet" : "Bookline", "bets", List.of(
            bet(1, "Match Winner", k, "Home", p[0], "Draw", p[1], "Away", p[2]),
            bet(12, "Double Chance", k, "Home/Draw", p[0] + p[1], "Home/Away", p[0] + p[2], "Draw/Away", p[1] + p[2]),
            bet(14, "Team To Score First", k, "Home", home, "Draw", p[3], "Away", first - home),
            bet(15, "Team To Score Last", k, "Home", home, "Draw", p[3], "Away", first - home))));
      }
      out.add(m("league", leagueRef(f.season), "fixture", m("id", f.id, "timezone", "UTC", "date", iso(f.ts), "timestamp", f.ts),
          "update", iso(data.now), "bookmakers", books));
    }
    return out;
  }

  private List<Object> predictions(Map<String, String> q) {
    Fixture f = data.fixtureById.get(num(q, "fixture"));
    if (f == null) return List.of();
    Team home = f.home.team, away = f.away.team;
    double[] p = chances(f);
    Team fav = p[0] >= p[2] ? home : away;
    boolean close = Math.abs(p[0] - p[2]) < 0.2;
    List<Fixture> h2h = data.fixtures.stream().filter(x -> FootballData.DONE.contains(x.status)
            && (x.home.team == home && x.away.team == away || x.home.team == away && x.away.team == home))
        .sorted(Comparator.comparingLong((Fixture x) -> x.ts).reversed()).collect(Collectors.toList());
    int[] h2hWins = new int[2];
    for (Fixture x : h2h) {
      int hg = FootballData.goals(x, x.home), ag = FootballData.goals(x, x.away);
      if (hg != ag) h2hWins[(hg > ag) == (x.home.team == home) ? 0 : 1]++;
    }
    int[] lh = last5(f, home), la = last5(f, away);
    return List.of(m(
        "predictions", m("winner", m("id", fav.id, "name", fav.name, "comment", close ? "Win or draw" : "Win"),
            "win_or_draw", close, "under_over", p[4] + p[5] > 2.5 ? "+2.5" : "-3.5",
            "goals", m("home", p[4] > 1.5 ? "-3.5" : "-2.5", "away", p[5] > 1.5 ? "-3.5" : "-1.5"),
            "advice", (close ? "Double chance : " + fav.name + " or draw" : "Winner : " + fav.name),
            "percent", m("home", pct(p[0]), "draw", pct(p[1]), "away", pct(p[2]))),
        "league", leagueRef(f.season),
        "teams", m("home", predictionTeam(f.season, home, lh), "away", predictionTeam(f.season, away, la)),
        "comparison", m("form", share(lh[0], la[0]), "att", share(lh[1], la[1]), "def", share(la[2], lh[2]),
            "poisson_distribution", share(p[0], p[2]), "h2h", share(h2hWins[0], h2hWins[1]),
            "goals", share(lh[1] + la[2], la[1] + lh[2]),
            "total", share(lh[0] + lh[1] + la[2] + p[0] * 10, la[0] + la[1] + lh[2] + p[2] * 10)),
        "h2h", h2h.stream().map(x -> entry(x, false)).collect(Collectors.toList())));
  }

  private List<Object> fixtures(Map<String, String> q) {
    Integer id = num(q, "id"), league = num(q, "league"), season = num(q, "season"), team = num(q, "team");
    Integer next = num(q, "next"), last = num(q, "last");
    String round = q.get("round"), date = q.get("date"), live = q.get("live"), status = q.get("status");
    Stream<Fixture> st = data.fixtures.stream().filter(f -> is(id, f.id) && is(league, f.season.league.id)
        && is(season, f.season.year) && (team == null || f.home.team.id == team || f.away.team.id == team)
        && (round == null || round.equals(f.round)) && (date == null || date.equals(date(f.ts)))
        && (status == null || Arrays.asList(status.split("-")).contains(f.status))
        && (live == null || FootballData.LIVE.contains(f.status)
            && (live.equals("all") || Arrays.asList(live.split("-")).contains("" + f.season.league.id))));
    if (next != null) {
      st = st.filter(f -> f.status.equals("NS") && f.ts >= data.now).limit(next);
    } else if (last != null) {
      st = st.filter(f -> FootballData.DONE.contains(f.status))
          .sorted(Comparator.comparingLong((Fixture f) -> f.ts).reversed()).limit(last);
    }
    return st.map(f -> entry(f, id != null)).collect(Collectors.toList());
  }

  private List<Object> standings(Map<String, String> q) {
    Season s = data.season(num(q, "league"), num(q, "season"));
    if (s == null) return List.of();
    Fixture latest = s.fixtures.stream().filter(f -> FootballData.DONE.contains(f.status)).reduce((a, b) -> b).orElse(null);
    List<Row> table = data.table(s, Set.of()), before = data.table(s, latest == null ? Set.of() : Set.of(latest.round));
    List<Object> rows = new ArrayList<>();
    for (int i = 0; i < table.size(); i++) {
      Row r = table.get(i);
      int was = before.indexOf(before.stream().filter(b -> b.team == r.team).findFirst().get());
      String description = s.league.type.equals("Cup") ? (i < 2 ? "Promotion - Knockout stage" : null)
          : i == 0 ? "Promotion - Champions League (League phase)" : i == 1 ? "Promotion - Europa League (League phase)"
          : i == table.size() - 1 ? "Relegation" : null;
      String form = r.form.substring(Math.max(0, r.form.length() - 5));
      rows.add(m("rank", i + 1, "team", teamRef(r.team), "points", r.points(), "goalsDiff", r.diff(), "group", s.league.group,
          "form", form, "status", was == i ? "same" : was > i ? "up" : "down", "description", description,
          "all", record(r.n[0]), "home", record(r.n[1]), "away", record(r.n[2]), "update", iso(data.now)));
    }
    Map<String, Object> league = leagueRef(s);
    // Every league is returned as a single group; the real service gives one list per group for
    // leagues that have several.
    league.put("standings", List.of(rows));
    return List.of(m("league", league));
  }

  // ---- pieces ----

  /** A fixture entry; with details (events, lineups, statistics, players) for fixtures?id= only. */
  private Map<String, Object> entry(Fixture f, boolean details) {
    boolean started = !f.status.equals("NS"), done = FootballData.DONE.contains(f.status);
    Integer hg = started ? FootballData.goals(f, f.home) : null, ag = started ? FootballData.goals(f, f.away) : null;
    boolean half = started && !f.status.equals("1H");
    Team home = f.home.team;
    Map<String, Object> league = leagueRef(f.season);
    league.put("round", f.round);
    // Times are always in UTC and a timezone parameter is ignored; the real service converts
    // fixture dates to the requested zone.
    Map<String, Object> e = m(
        "fixture", m("id", f.id, "referee", f.referee, "timezone", "UTC", "date", iso(f.ts), "timestamp", f.ts,
            "periods", m("first", started ? f.ts : null, "second", done || f.status.equals("2H") ? f.ts + 3600 : null),
            "venue", m("id", 5000 + home.id, "name", home.venue, "city", home.city),
            "status", m("long", LONG.get(f.status), "short", f.status, "elapsed", started ? f.elapsed : null)),
        "league", league,
        "teams", m("home", winner(home, done && hg > ag ? Boolean.TRUE : done && hg < ag ? Boolean.FALSE : null),
            "away", winner(f.away.team, done && ag > hg ? Boolean.TRUE : done && ag < hg ? Boolean.FALSE : null)),
        "goals", m("home", hg, "away", ag),
        "score", m("halftime", m("home", half ? FootballData.goals(f, f.home, 45) : null,
                "away", half ? FootballData.goals(f, f.away, 45) : null),
            "fulltime", m("home", done ? hg : null, "away", done ? ag : null),
            "extratime", m("home", null, "away", null), "penalty", m("home", null, "away", null)));
    if (details) {
      List<Side> sides = started ? FootballData.sides(f) : List.of();
      e.put("events", f.events.stream().map(this::event).collect(Collectors.toList()));
      e.put("lineups", sides.stream().map(this::lineup).collect(Collectors.toList()));
      e.put("statistics", sides.stream().map(s -> m("team", teamRef(s.team), "statistics", matchStats(f, s))).collect(Collectors.toList()));
      e.put("players", sides.stream().map(s -> m("team", teamRef(s.team), "players", f.stats.stream().filter(st -> st.team == s.team)
          .map(this::matchPlayer).collect(Collectors.toList()))).collect(Collectors.toList()));
    }
    return e;
  }

  private Map<String, Object> event(Event e) {
    return m("time", m("elapsed", e.minute, "extra", e.extra), "team", teamRef(e.side.team),
        "player", m("id", e.player.id, "name", e.player.name()),
        "assist", m("id", e.assist == null ? null : e.assist.id, "name", e.assist == null ? null : e.assist.name()),
        "type", e.type, "detail", e.detail, "comments", e.comments);
  }

  private Map<String, Object> lineup(Side s) {
    Team t = s.team;
    Map<String, Object> team = teamRef(t);
    int rgb = Integer.parseInt(t.color, 16);
    boolean light = (rgb >> 16) * 299 + (rgb >> 8 & 255) * 587 + (rgb & 255) * 114 > 150000;
    team.put("colors", m("player", m("primary", t.color, "number", light ? "000000" : "ffffff", "border", t.color),
        "goalkeeper", m("primary", "1f8f3a", "number", "ffffff", "border", "1f8f3a")));
    List<Object> xi = new ArrayList<>();
    int[] rows = Arrays.stream(t.formation.split("-")).mapToInt(Integer::parseInt).toArray();
    int row = 1, col = 1;
    for (Player p : s.xi) {
      xi.add(m("player", m("id", p.id, "name", p.name(), "number", p.number, "pos", p.pos, "grid", row + ":" + col)));
      if (row == 1 || col == rows[row - 2]) {
        row++;
        col = 1;
      } else {
        col++;
      }
    }
    return m("team", team, "coach", m("id", t.coach.id, "name", t.coach.first.charAt(0) + ". " + t.coach.last,
            "photo", media("coachs", t.coach.id)), "formation", t.formation, "startXI", xi,
        "substitutes", s.bench.stream().map(p -> m("player", m("id", p.id, "name", p.name(), "number", p.number,
            "pos", p.pos, "grid", null))).collect(Collectors.toList()));
  }

  private List<Object> matchStats(Fixture f, Side s) {
    int shots = 0, on = 0, fouls = 0, offsides = 0, passes = 0, accurate = 0, saves = 0, yellow = 0, red = 0;
    for (PStat st : f.stats) {
      if (st.team != s.team) continue;
      shots += st.shots; on += st.on; fouls += st.committed; offsides += st.offsides;
      passes += st.passes; accurate += st.accurate; saves += st.saves;
    }
    for (Event e : f.events) {
      if (e.side == s && e.type.equals("Card")) {
        if (e.detail.startsWith("Red")) red++; else yellow++;
      }
    }
    int blocked = (shots - on) / 3, inside = (int) Math.round(shots * 0.65);
    int possession = s == f.home ? f.home.possession : 100 - f.home.possession;
    Object[] kv = {"Shots on Goal", on, "Shots off Goal", shots - on - blocked, "Total Shots", shots, "Blocked Shots", blocked,
        "Shots insidebox", inside, "Shots outsidebox", shots - inside, "Fouls", fouls, "Corner Kicks", s.corners,
        "Offsides", offsides, "Ball Possession", possession + "%", "Yellow Cards", yellow, "Red Cards", red,
        "Goalkeeper Saves", saves, "Total passes", passes, "Passes accurate", accurate,
        "Passes %", (passes == 0 ? 0 : Math.round(100.0 * accurate / passes)) + "%"};
    List<Object> out = new ArrayList<>();
    for (int i = 0; i < kv.length; i += 2) out.add(m("type", kv[i], "value", kv[i + 1]));
    return out;
  }

  private Map<String, Object> matchPlayer(PStat st) {
    Player p = st.player;
    return m("player", m("id", p.id, "name", p.name(), "photo", media("players", p.id)), "statistics", List.of(m(
        "games", m("minutes", st.minutes, "number", p.number, "position", p.pos, "rating", String.format(Locale.US, "%.1f", st.rating),
            "captain", p.captain && !st.sub, "substitute", st.sub),
        "offsides", st.offsides, "shots", m("total", st.shots, "on", st.on),
        "goals", m("total", st.goals, "conceded", st.conceded, "assists", st.assists, "saves", st.saves),
        "passes", m("total", st.passes, "key", st.key, "accuracy", "" + st.accurate),
        "tackles", m("total", st.tackles, "blocks", st.blocks, "interceptions", st.interceptions),
        "duels", m("total", st.duels, "won", st.won), "dribbles", m("attempts", st.dribbles, "success", st.dribbled, "past", st.past),
        "fouls", m("drawn", st.drawn, "committed", st.committed), "cards", m("yellow", st.yellow, "red", st.red),
        "penalty", m("won", 0, "commited", 0, "scored", st.penScored, "missed", 0, "saved", 0))));
  }

  private Map<String, Object> seasonBlock(Season s, PStat a) {
    Player p = a.player;
    return m("team", teamRef(a.team), "league", leagueRef(s),
        "games", m("appearences", a.apps, "lineups", a.lineups, "minutes", a.minutes, "number", p.number,
            "position", POSITION.get(p.pos), "rating", a.ratings == 0 ? null : String.format(Locale.US, "%.6f", a.rating / a.ratings),
            "captain", p.captain),
        "substitutes", m("in", a.subIn, "out", a.subOut, "bench", a.bench),
        "shots", m("total", a.shots, "on", a.on),
        "goals", m("total", a.goals, "conceded", a.conceded, "assists", a.assists, "saves", a.saves),
        "passes", m("total", a.passes, "key", a.key, "accuracy", a.passes == 0 ? 0 : Math.round(100.0 * a.accurate / a.passes)),
        "tackles", m("total", a.tackles, "blocks", a.blocks, "interceptions", a.interceptions),
        "duels", m("total", a.duels, "won", a.won), "dribbles", m("attempts", a.dribbles, "success", a.dribbled, "past", a.past),
        "fouls", m("drawn", a.drawn, "committed", a.committed), "cards", m("yellow", a.yellow, "yellowred", 0, "red", a.red),
        "penalty", m("won", 0, "commited", 0, "scored", a.penScored, "missed", 0, "saved", 0));
  }

  /** teams/statistics body; without league, team, penalty, lineups and cards for a prediction. */
  private Map<String, Object> teamStats(Season s, Team t, long before, boolean full) {
    int[][] n = new int[4][3], goals = new int[2][3], minutes = new int[4][8], best = new int[4][2];
    int[] clean = new int[3], failed = new int[3], streak = new int[3];
    String[][] biggest = new String[2][2];
    StringBuilder form = new StringBuilder();
    int penalties = 0;
    for (Fixture f : s.fixtures) {
      if (!FootballData.DONE.contains(f.status) || f.ts >= before || f.home.team != t && f.away.team != t) continue;
      int h = f.home.team == t ? 0 : 1;
      Side me = h == 0 ? f.home : f.away, op = h == 0 ? f.away : f.home;
      int a = FootballData.goals(f, me), b = FootballData.goals(f, op), res = a > b ? 1 : a == b ? 2 : 3;
      add(n[0], h, 1);
      add(n[res], h, 1);
      add(goals[0], h, a);
      add(goals[1], h, b);
      add(clean, h, b == 0 ? 1 : 0);
      add(failed, h, a == 0 ? 1 : 0);
      if (res != 2 && Math.abs(a - b) > best[res == 1 ? 0 : 1][h]) {
        best[res == 1 ? 0 : 1][h] = Math.abs(a - b);
        biggest[res == 1 ? 0 : 1][h] = h == 0 ? a + "-" + b : b + "-" + a;
      }
      best[2][h] = Math.max(best[2][h], a);
      best[3][h] = Math.max(best[3][h], b);
      form.append("WDL".charAt(res - 1));
      for (Event e : f.events) {
        int k = Math.min(7, Math.max(0, (e.minute - 1) / 15));
        if (e.type.equals("Goal")) minutes[e.side == me ? 0 : 1][k]++;
        if (e.type.equals("Card") && e.side == me) minutes[e.detail.startsWith("Red") ? 3 : 2][k]++;
        if (e.type.equals("Goal") && e.side == me && e.detail.equals("Penalty")) penalties++;
      }
    }
    for (int i = 0; i < 3; i++) {
      for (int run = 0, j = 0; j < form.length(); j++) {
        run = form.charAt(j) == "WDL".charAt(i) ? run + 1 : 0;
        streak[i] = Math.max(streak[i], run);
      }
    }
    Map<String, Object> out = m();
    if (full) {
      out.put("league", leagueRef(s));
      out.put("team", teamRef(t));
    }
    out.putAll(m("form", form.toString(),
        "fixtures", m("played", hat(n[0]), "wins", hat(n[1]), "draws", hat(n[2]), "loses", hat(n[3])),
        "goals", m("for", goalBlock(goals[0], n[0], minutes[0]), "against", goalBlock(goals[1], n[0], minutes[1])),
        "biggest", m("streak", m("wins", streak[0], "draws", streak[1], "loses", streak[2]),
            "wins", m("home", biggest[0][0], "away", biggest[0][1]), "loses", m("home", biggest[1][0], "away", biggest[1][1]),
            "goals", m("for", m("home", best[2][0], "away", best[2][1]), "against", m("home", best[3][0], "away", best[3][1]))),
        "clean_sheet", hat(clean), "failed_to_score", hat(failed)));
    if (full) {
      out.putAll(m("penalty", m("scored", m("total", penalties, "percentage", penalties == 0 ? "0%" : "100.00%"),
              "missed", m("total", 0, "percentage", "0%"), "total", penalties),
          "lineups", n[0][2] == 0 ? List.of() : List.of(m("formation", t.formation, "played", n[0][2])),
          "cards", m("yellow", buckets(minutes[2]), "red", buckets(minutes[3]))));
    }
    return out;
  }

  private static void add(int[] homeAwayTotal, int side, int value) {
    homeAwayTotal[side] += value;
    homeAwayTotal[2] += value;
  }

  private Map<String, Object> goalBlock(int[] goals, int[] played, int[] minutes) {
    return m("total", hat(goals), "average", m("home", avg(goals[0], played[0]), "away", avg(goals[1], played[1]),
        "total", avg(goals[2], played[2])), "minute", buckets(minutes));
  }

  private static Map<String, Object> buckets(int[] counts) {
    int sum = Arrays.stream(counts).sum();
    Map<String, Object> out = m();
    for (int i = 0; i < 8; i++) {
      out.put(MINUTES[i], m("total", counts[i], "percentage", String.format(Locale.US, "%.2f%%", sum == 0 ? 0 : 100.0 * counts[i] / sum)));
    }
    return out;
  }

  /** Last five finished matches of t before f: points, goals for, goals against, count. */
  private int[] last5(Fixture f, Team t) {
    int[] r = new int[4];
    data.fixtures.stream().filter(x -> FootballData.DONE.contains(x.status) && x.ts < f.ts && (x.home.team == t || x.away.team == t))
        .sorted(Comparator.comparingLong((Fixture x) -> x.ts).reversed()).limit(5).forEach(x -> {
          Side me = x.home.team == t ? x.home : x.away, op = me == x.home ? x.away : x.home;
          int a = FootballData.goals(x, me), b = FootballData.goals(x, op);
          r[0] += a > b ? 3 : a == b ? 1 : 0;
          r[1] += a;
          r[2] += b;
          r[3]++;
        });
    return r;
  }

  private Map<String, Object> predictionTeam(Season s, Team t, int[] l5) {
    int games = Math.max(1, l5[3]);
    return m("id", t.id, "name", t.name, "logo", logo(t), "last_5", m(
        "form", Math.round(100.0 * l5[0] / (3 * games)) + "%", "att", Math.min(100, l5[1] * 20) + "%",
        "def", Math.max(0, 100 - l5[2] * 20) + "%",
        "goals", m("for", m("total", l5[1], "average", avg(l5[1], games)), "against", m("total", l5[2], "average", avg(l5[2], games)))),
        "league", teamStats(s, t, Long.MAX_VALUE, false));
  }

  /** Chances home win, draw, away win, no goal; expected goals home, away (Poisson). */
  private static double[] chances(Fixture f) {
    double sh = f.home.team.strength, sa = f.away.team.strength, lh = 1.45 * sh / sa, la = 1.15 * sa / sh;
    double[] p = new double[6];
    for (int i = 0; i <= 10; i++) {
      for (int j = 0; j <= 10; j++) {
        double x = poisson(lh, i) * poisson(la, j);
        p[i > j ? 0 : i == j ? 1 : 2] += x;
      }
    }
    p[3] = Math.exp(-lh - la);
    p[4] = lh;
    p[5] = la;
    return p;
  }

  private static double poisson(double mean, int k) {
    double x = Math.exp(-mean);
    for (int i = 1; i <= k; i++) x *= mean / i;
    return x;
  }

  private static Map<String, Object> bet(int id, String name, double margin, Object... values) {
    List<Object> out = new ArrayList<>();
    for (int i = 0; i < values.length; i += 2) {
      out.add(m("value", values[i], "odd", String.format(Locale.US, "%.2f", Math.max(1.01, 1 / ((double) values[i + 1] * margin)))));
    }
    return m("id", id, "name", name, "values", out);
  }

  private Map<String, Object> player(Player p) {
    return m("id", p.id, "name", p.name(), "firstname", p.first, "lastname", p.last, "age", age(p.birth),
        "birth", m("date", p.birth, "place", p.place, "country", p.nationality), "nationality", p.nationality,
        "height", p.height + " cm", "weight", p.weight + " kg", "injured", false, "photo", media("players", p.id));
  }

  private Map<String, Object> leagueRef(Season s) {
    League l = s.league;
    return m("id", l.id, "name", l.name, "country", l.country, "logo", media("leagues", l.id),
        "flag", flag(code(l.country)), "season", s.year);
  }

  private Map<String, Object> teamRef(Team t) {
    return m("id", t.id, "name", t.name, "logo", logo(t));
  }

  private Map<String, Object> winner(Team t, Boolean winner) {
    Map<String, Object> ref = teamRef(t);
    ref.put("winner", winner);
    return ref;
  }

  private static Map<String, Object> record(int[] n) {
    return m("played", n[0], "win", n[1], "draw", n[2], "lose", n[3], "goals", m("for", n[4], "against", n[5]));
  }

  private static Map<String, Object> hat(int[] x) {
    return m("home", x[0], "away", x[1], "total", x[2]);
  }

  private static Map<String, Object> share(double home, double away) {
    double h = home + away == 0 ? 0.5 : home / (home + away);
    return m("home", pct(h), "away", pct(1 - h));
  }

  private Stream<Season> seasons(Integer league, Integer season) {
    return data.leagues.stream().filter(l -> is(league, l.id)).flatMap(l -> l.seasons.stream()).filter(s -> is(season, s.year));
  }

  private static boolean hasTeam(Season s, int team) {
    return s.teams.stream().anyMatch(t -> t.id == team);
  }

  private String code(String country) {
    for (FootballData.Country c : data.countries) if (c.name.equals(country)) return c.code;
    return null;
  }

  private String flag(String code) {
    return code == null ? null : media("flags", code.toLowerCase(Locale.ROOT));
  }

  private String logo(Team t) {
    return media("teams", t.id);
  }

  private String media(String kind, Object id) {
    return baseUrl() + "media/" + kind + "/" + id + ".png";
  }

  /** A 64x64 one-colour PNG: the team colour for a team logo, else a colour from the path. */
  private byte[] png(String path) {
    String[] parts = path.split("[/.]");
    Team t = parts.length > 2 && parts[1].equals("teams") && parts[2].matches("\\d+") ? data.teams.get(Integer.parseInt(parts[2])) : null;
    BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    g.setColor(new Color(t != null ? Integer.parseInt(t.color, 16) : path.hashCode() & 0xffffff));
    g.fillRect(0, 0, 64, 64);
    g.dispose();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      ImageIO.write(img, "png", out);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return out.toByteArray();
  }

  private int age(String birth) {
    return Period.between(LocalDate.parse(birth), data.today).getYears();
  }

  private static String iso(long ts) {
    return ISO.format(Instant.ofEpochSecond(ts).atOffset(ZoneOffset.UTC));
  }

  private static String date(long ts) {
    return LocalDate.ofEpochDay(Math.floorDiv(ts, 86400)).toString();
  }

  private static String avg(int total, int games) {
    return String.format(Locale.US, "%.1f", games == 0 ? 0.0 : (double) total / games);
  }

  private static String pct(double x) {
    return Math.round(100 * x) + "%";
  }

  private static boolean contains(String s, String part) {
    return s.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
  }

  private static boolean is(Integer wanted, int value) {
    return wanted == null || wanted == value;
  }

  /** An int query parameter; absent = null, not a number = a value that matches nothing. */
  private static Integer num(Map<String, String> q, String key) {
    // A value that is not a number only makes every filter fail here, while the real service
    // answers it with a validation error.
    String v = q.get(key);
    if (v == null || v.isEmpty()) return null;
    try {
      return Integer.valueOf(v);
    } catch (NumberFormatException e) {
      return Integer.MIN_VALUE;
    }
  }

  private static Map<String, String> query(String raw) {
    Map<String, String> q = new LinkedHashMap<>();
    if (raw == null) return q;
    for (String kv : raw.split("&")) {
      int i = kv.indexOf('=');
      if (!kv.isEmpty()) {
        q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
            i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
      }
    }
    return q;
  }

  private static Map<String, Object> m(Object... kv) {
    Map<String, Object> out = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
    return out;
  }
}
