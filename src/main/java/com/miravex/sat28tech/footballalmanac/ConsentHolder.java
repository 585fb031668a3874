package com.miravex.sat28tech.footballalmanac;

import popup.IntroPopup;

/**
 * Gives the intro listener access to the consent state that ConsentListener reads later.
 */
public class ConsentHolder implements IntroPopup.IntroListener {
  public final ConsentState mState;

  public ConsentHolder(ConsentState xstate) {
    mState = xstate;
  }

}
