/*
 * Holds the country, league and season lists of the countries cache together with their stamp. The
 * short field names serve as Gson's JSON keys.
 */
package app.sync;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCountry;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireLeague;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireSeason;

import java.util.List;

/**
 * Content of countries.json: a is the rule's updateLast the lists belong to.
 */
public class CountriesCache {
  /**
   * Boxed, so it reads as null when the key is absent from the file.
   */
  public Long a;
  public List<FireCountry> b;
  public List<FireLeague> c;
  public List<FireSeason> d;

  public CountriesCache(Long a, List<FireCountry> b, List<FireLeague> c, List<FireSeason> d) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }
}
