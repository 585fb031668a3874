package com.miravex.sat28tech.footballalmanac;

import consent.ConsentForm;

/**
 * Pairs an option with its boolean value and the handler that owns it.
 */
public class ConsentOption implements ConsentForm.Option {
  public final LaunchConfigHandler mOwner;
  public final boolean mValue;

  public ConsentOption(LaunchConfigHandler OWNER, boolean value) {
    mOwner = OWNER;
    mValue = value;
  }

}
