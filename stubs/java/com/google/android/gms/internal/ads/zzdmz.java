// Stand-in for an AdMob internal (zzdmz, an ad impression controller): only what app.dispatch uses.
package com.google.android.gms.internal.ads;

public class zzdmz {
  public Reporter a;
  public Info b;
  public Ad d;

  public interface Reporter {
    void zzw(String id, String type, boolean attached);
  }

  public static class Info {
    public String zzf;
  }

  public interface Ad {
    Object zzH();

    int zzv();
  }
}
