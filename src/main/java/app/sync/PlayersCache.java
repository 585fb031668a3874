/*
 * Collects all player data of one league season into one object, so it can be written to and read
 * from a single JSON file under single-letter keys.
 */
package app.sync;

import java.util.List;

import app.api.model.PlayerProfile;
import app.api.model.TopScorer;

/**
 * Content of Players.json: stamp a, league b, season c, the player lists d-g (goals, assists,
 * cards, ratings) and the top lists h-k (scorers, assists, yellow cards, red cards).
 */
public class PlayersCache {
  public long a;
  public Integer b;
  public Integer c;
  public List<PlayerProfile> d;
  public List<PlayerProfile> e;
  public List<PlayerProfile> f;
  public List<PlayerProfile> g;
  public List<TopScorer> h;
  public List<TopScorer> i;
  public List<TopScorer> j;
  public List<TopScorer> k;

  /**
   * Arguments follow the letter order a to k. Swapping two lists of the same type still compiles
   * but stores them under the wrong key.
   */
  public PlayersCache(long a, Integer b, Integer c, List<PlayerProfile> d, List<PlayerProfile> e,
                      List<PlayerProfile> f, List<PlayerProfile> g, List<TopScorer> h,
                      List<TopScorer> i, List<TopScorer> j, List<TopScorer> k) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
  }
}
