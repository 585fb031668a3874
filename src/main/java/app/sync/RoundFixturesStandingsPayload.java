/*
 * Maps the rounds and fixtures of one league season, with their stamp, to short JSON keys.
 */
package app.sync;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireFixture;

import java.util.List;

import app.api.model.RoundInfo;

/**
 * Content of round_L_S.json: stamp a, rounds b and fixtures c of league d and season e.
 */
public class RoundFixturesStandingsPayload {
  public long a;
  public Integer d;
  public Integer e;
  public List<RoundInfo> b;
  public List<FireFixture> c;

  /**
   * Arguments run a, d, e, b, c, so league and season come before the lists.
   */
  public RoundFixturesStandingsPayload(long a, Integer d, Integer e, List<RoundInfo> b, List<FireFixture> c) {
    this.a = a;
    this.d = d;
    this.e = e;
    this.b = b;
    this.c = c;
  }
}
