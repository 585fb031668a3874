/*
 * Maps one league season's teams and stamp to the short JSON keys of its cache file; the
 * constructor takes a, c, d, b.
 */
package app.sync;

import java.util.List;

import app.api.model.TeamInfo;

/**
 * Content of teamLeaSea_L_S.json: stamp a, teams b, with the two ids of the file name in c and d.
 */
public class LeaguePayload {
  public long a;
  public int c;
  public int d;
  public List<TeamInfo> b;

  public LeaguePayload(long a, int c, int d, List<TeamInfo> b) {
    this.a = a;
    this.c = c;
    this.d = d;
    this.b = b;
  }
}
