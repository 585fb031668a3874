// Stand-in for a measurement internal (zzkv, parameter checks): only what app.dispatch calls.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class zzkv {
  public static boolean r(String name) {
    return false;
  }

  public boolean P(Object value) {
    return false;
  }

  public boolean Q(String type, String name, int maxLength, Object value) {
    return false;
  }

  public void l(Bundle bundle, String key, Object value) {}

  public void m(Object callback, String appId, int error, String name, String value, int length) {}
}
