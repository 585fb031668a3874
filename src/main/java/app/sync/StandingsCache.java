/*
 * Maps one league season's standings and stamp to short JSON keys; the constructor takes a, c, d,
 * b.
 */
package app.sync;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireStanding;

import java.util.List;

/**
 * Content of standing_L_S.json: stamp a, standings b of league c and season d.
 */
public class StandingsCache {
  public long a;
  public Integer c;
  public Integer d;
  public List<FireStanding> b;

  public StandingsCache(long a, Integer c, Integer d, List<FireStanding> b) {
    this.a = a;
    this.c = c;
    this.d = d;
    this.b = b;
  }
}
