/*
 * Immutable value pairing a picked FireCountry with the mode number of the page it came from; both
 * fields are set once in the constructor.
 */
package com.miravex.sat28tech.footballalmanac.UI.Round.Popup;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCountry;

/**
 * A country picked in the picker, with the mode of the page it was picked on.
 */
public class CountryPickerEvent {
  public final FireCountry country;
  public final int mode;

  public CountryPickerEvent(FireCountry country, int mode) {
    this.country = country;
    this.mode = mode;
  }
}
