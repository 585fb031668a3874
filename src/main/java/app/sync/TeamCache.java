/*
 * Maps one team's info and stamp to short JSON keys; the constructor takes a, c, b.
 */
package app.sync;

import app.api.model.TeamInfo;

/**
 * Content of team_T.json: stamp a, team info b of team c.
 */
public class TeamCache {
  public long a;
  public Integer c;
  public TeamInfo b;

  public TeamCache(long a, Integer c, TeamInfo b) {
    this.a = a;
    this.c = c;
    this.b = b;
  }
}
