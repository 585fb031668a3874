/*
 * Maps one round's fixtures and identifiers to the short JSON keys of its cache file.
 */
package app.sync;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireFixture;

import java.util.List;

/**
 * Content of fixround_L_S_R.json: stamp a, fixtures b of league c, season d and round e.
 */
public class FixturesRoundCache {
  public long a;
  public Integer c;
  public Integer d;
  public String e;
  public List<FireFixture> b;

  /**
   * Arguments run a, c, d, e, b, not in letter order.
   */
  public FixturesRoundCache(long a, Integer c, Integer d, String e, List<FireFixture> b) {
    this.a = a;
    this.c = c;
    this.d = d;
    this.e = e;
    this.b = b;
  }
}
