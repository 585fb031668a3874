/*
 * Reacts to the intro popup. Accepting everything starts services with analytics on. Choosing
 * individually opens ConsentPopup, whose ConsentListener later starts services with the stored
 * analytics choice.
 */
package com.miravex.sat28tech.footballalmanac;

import popup.ConsentPopup;
import popup.IntroPopup;

public class ConsentHolder implements IntroPopup.IntroListener {
  public final ConsentState mState;

  public ConsentHolder(ConsentState xstate) {
    mState = xstate;
  }

  /** Everything was accepted, and IntroPopup has saved it. */
  @Override
  public void onChoose() {
    LaunchActivity.initServices(mState.mOwner.launchTask.launchActivity, true, mState.mConsentGiven);
  }

  @Override
  public void onOwnChoise() {
    new ConsentPopup(mState.mOwner.launchTask.launchActivity, new ConsentListener(this)).dialog.show();
  }

}
