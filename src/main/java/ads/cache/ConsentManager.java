/*
 * Works out the GDPR consent status at construction and passes it to DataConsent.setGdprStatus. It
 * also looks up single consents by name in the data store's payload and lists the consent store's
 * entries whose standard names are whitelisted.
 */
package ads.cache;

import android.content.SharedPreferences;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import admodel.SdkConfig;
import api.EmailApiCall;
import calls.PhoneApiCall;
import privacy.GdprConsent;
import settings.SdkSettings;

public class ConsentManager {
  public ConsentStore consentStore;
  public SdkConfig.PrivacyStandards whitelist;
  public SdkSettings sdkSettings;
  public PhoneApiCall dataStore;
  public PrefsHolder environment;
  public EmailApiCall config;

  public ConsentManager(EmailApiCall configApiCall, PhoneApiCall dataStore, UnlinkApiCall unlinkApi,
                        SdkSettings sdkSettings, ConsentStore consentStore, PrefsHolder prefsHolder) {
    GdprConsent gdprConsent;

    this.config = configApiCall;
    this.dataStore = dataStore;
    this.sdkSettings = sdkSettings;
    this.consentStore = consentStore;
    this.environment = prefsHolder;
    int i;
    // An explicit "gdpr" entry in the config takes precedence over stored preferences, and a value
    // that does not parse as an integer gives -1.
    gdprConsent = this.environment.config.entries.get("gdpr");
    if (gdprConsent != null) {
      try {
        i = Integer.parseInt(gdprConsent.getValue());
      } catch (NumberFormatException e) {
        e.printStackTrace();
        i = -1;
      }
    } else {
      SharedPreferences limitPrefs = this.environment.prefs;
      boolean limitTrackOnly = false;
      // Limit-track mode applies only when cbLimitTrack is stored and cbGDPR is not: the status is
      // UNKNOWN, or NO_BEHAVIORAL if the stored flag is true.
      boolean hasLimitTrack = limitPrefs != null && limitPrefs.contains("cbLimitTrack");
      if (hasLimitTrack) {
        SharedPreferences gdprPrefs = this.environment.prefs;
        boolean hasGdpr = gdprPrefs != null && gdprPrefs.contains("cbGDPR");
        if (!hasGdpr) {
          limitTrackOnly = true;
        }
      }
      Chartboost.CBPIDataUseConsent consent;
      if (limitTrackOnly) {
        consent = Chartboost.CBPIDataUseConsent.UNKNOWN;
        SharedPreferences trackPrefs = this.environment.prefs;
        if (trackPrefs != null && trackPrefs.getBoolean("cbLimitTrack", false)) {
          consent = Chartboost.CBPIDataUseConsent.NO_BEHAVIORAL;
        }
      } else {
        // Without prefs, the default consent stands. Otherwise the stored cbGDPR integer, or the
        // default's value when absent, is mapped back to a consent, and an integer with no match
        // becomes UNKNOWN.
        consent = DataConsent.defaultConsent;
        SharedPreferences storedPrefs = this.environment.prefs;
        if (storedPrefs != null) {
          Map<Integer, Chartboost.CBPIDataUseConsent> consentsByValue = Chartboost.CBPIDataUseConsent.g;
          consent = consentsByValue.get(Integer.valueOf(storedPrefs.getInt("cbGDPR", consent.c)));
          if (consent == null) {
            consent = Chartboost.CBPIDataUseConsent.UNKNOWN;
          }
        }
      }
      i = consent.c;
    }
    DataConsent.setGdprStatus(i);
  }

  public GdprConsent getConsent(String gdprName) {
    if (this.dataStore != null) {
      // Returns null when there is no data store or no entry under that name.
      return ((AppConfig) this.dataStore.payload).entries.get(gdprName);
    }
    return null;
  }

  public List<GdprConsent> getWhitelistedConsents() {
    // Returns null, not an empty list, when either the store or the whitelist is missing.
    if (this.consentStore == null || this.whitelist == null) {
      return null;
    }
    Map<String, GdprConsent> map = this.consentStore.config.entries;
    // Copying the map keeps the removal of "gdpr" from changing the consent store's own entries.
    HashMap gdprConsents = new HashMap<String, GdprConsent>((Map<? extends String, ? extends GdprConsent>) map);

    gdprConsents.remove("gdpr");
    List<GdprConsent> allConsents = new ArrayList(gdprConsents.values());
    HashSet<String> whitelist = this.whitelist.names;

    List<GdprConsent> list = new ArrayList<>();
    // Without whitelist names, the result holds at most the "us_privacy" entry from the unfiltered
    // map, or is empty if it is absent.
    if(whitelist != null) {
      for (GdprConsent consent : allConsents) {
        boolean add = false;
        // Entries are matched by their standard name, not by their map key.
        if(whitelist.contains(consent.getStandardName())) {
          add = true;
        } else {
          CBLogging.d("Chartboost", "DataUseConsent " + consent.getStandardName() + " is not whitelisted.");
        }

        if(add) {
          list.add(consent);
        }

      }
    } else {
      if(map.containsKey("us_privacy")) {
        list.add(map.get("us_privacy"));
      }
    }

    return list;
  }
}
