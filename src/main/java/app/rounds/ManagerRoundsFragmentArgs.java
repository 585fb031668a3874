/*
 * Reads the rounds screen's navigation arguments from a Bundle into a map holding one String
 * argument, tab. Tab defaults to "NONE" when the key is absent. The class also gives value-based
 * equality, hash and text for that argument.
 */
package app.rounds;

import android.os.Bundle;

import java.util.HashMap;

public class ManagerRoundsFragmentArgs {
  public final HashMap values = new HashMap();

  public ManagerRoundsFragmentArgs() {}

  @SuppressWarnings("unchecked")
  public static ManagerRoundsFragmentArgs fromBundle(Bundle bundle) {
    ManagerRoundsFragmentArgs __result = new ManagerRoundsFragmentArgs();
    // The class loader is set on the bundle before any value is read from it.
    bundle.setClassLoader(ManagerRoundsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("tab")) {
      String tab;
      tab = bundle.getString("tab");
      // A tab key that is present with a null value is rejected with IllegalArgumentException
      // rather than defaulted.
      if (tab == null) {
        throw new IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("tab", tab);
    } else {
      __result.values.put("tab", "NONE");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getTab() {
    return (String) values.get("tab");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ManagerRoundsFragmentArgs that = (ManagerRoundsFragmentArgs) object;
    // fromBundle always puts tab, but the public map can be changed directly, so key presence is
    // compared as well as the value.
    if (values.containsKey("tab") != that.values.containsKey("tab")) {
      return false;
    }
    if (getTab() != null ? !getTab().equals(that.getTab()) : that.getTab() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTab() != null ? getTab().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ManagerRoundsFragmentArgs{"
        + "tab=" + getTab()
        + "}";
  }
}
