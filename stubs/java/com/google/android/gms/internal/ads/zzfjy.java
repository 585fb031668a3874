// Stand-in for an AdMob internal (zzfjy, a toString helper): only what app.dispatch calls.
package com.google.android.gms.internal.ads;

public class zzfjy {
  private final StringBuilder text;

  public zzfjy(Object self) {
    text = new StringBuilder(self.getClass().getSimpleName()).append('{');
  }

  public zzfjy zza(Object value) {
    text.append(value);
    return this;
  }

  @Override
  public String toString() {
    return text + "}";
  }
}
