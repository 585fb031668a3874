// Stand-in for the Chartboost SDK's Chartboost: no Chartboost ad is ever shown; the data use
// consents given are only recorded, by privacy standard.
package com.chartboost.sdk;

import android.content.Context;

import com.chartboost.sdk.Privacy.model.DataUseConsent;

import java.util.HashMap;
import java.util.Map;

public class Chartboost {
  public static final Map<String, DataUseConsent> dataUseConsents = new HashMap<>();

  public static void addDataUseConsent(Context context, DataUseConsent consent) {
    dataUseConsents.put(consent.getPrivacyStandard(), consent);
  }

  // Chartboost.onBackPressed under the name this code calls: with no Chartboost ad on screen the
  // back press is never consumed.
  public static boolean c() {
    return false;
  }

  // The consent kinds with their stored codes (c), and g to find a kind by its code.
  public enum CBPIDataUseConsent {
    UNKNOWN(-1), NO_BEHAVIORAL(0), YES_BEHAVIORAL(1);

    public static final Map<Integer, CBPIDataUseConsent> g = new HashMap<>();

    static {
      for (CBPIDataUseConsent consent : values()) g.put(consent.c, consent);
    }

    public final int c;

    CBPIDataUseConsent(int code) {
      c = code;
    }
  }
}
