// Stand-in for a measurement internal (zzfw, the measurement component): only the getters app.dispatch chains; nothing is logged or stored.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

/**
 * Each getter returns a new object on every call, so a value written through a pref's zzb is never
 * read back, and every read gives false, 0, null or an empty Bundle.
 */
public class zzfw {
  public Logger zzat() {
    return new Logger();
  }

  public Config zzc() {
    return new Config();
  }

  public Prefs zzd() {
    return new Prefs();
  }

  public Ids zzA() {
    return new Ids();
  }

  public zzkv zzl() {
    return new zzkv();
  }

  public Events zzy() {
    return new Events();
  }

  public Scheduler zzau() {
    return new Scheduler();
  }

  public Session zzn() {
    return new Session();
  }

  public void zzM() {}

  public static class Scheduler {
    public void zzg() {}
  }

  public static class Session {
    public void zzn() {}
  }

  public static class Logger {
    public Channel zzb() {
      return new Channel();
    }

    public Channel zze() {
      return new Channel();
    }

    public Channel zzh() {
      return new Channel();
    }

    public Channel zzj() {
      return new Channel();
    }

    public Channel zzk() {
      return new Channel();
    }
  }

  public static class Channel {
    public void zza(String message) {}

    public void zzb(String message, Object arg) {}

    public void zzc(String message, Object arg1, Object arg2) {}
  }

  public static class Config {
    public Object b;

    public int zzc() {
      return 0;
    }

    public boolean zzn(String appId, Object flag) {
      return false;
    }

    public Object zzi(String appId, Object flag) {
      return null;
    }

    public Object zzj(String appId, Object flag) {
      return null;
    }
  }

  public static class Prefs {
    public final BooleanPref v = new BooleanPref();
    public final LongPref w = new LongPref();
    public final BundlePref A = new BundlePref();
  }

  public static class BooleanPref {
    public boolean zza() {
      return false;
    }

    public void zzb(boolean value) {}
  }

  public static class LongPref {
    public long zza() {
      return 0L;
    }

    public void zzb(long value) {}
  }

  public static class BundlePref {
    public Bundle zza() {
      return new Bundle();
    }

    public void zzb(Bundle value) {}
  }

  public static class Ids {
    public String a() {
      return null;
    }
  }

  public static class Events {
    public void zzA(Bundle defaults) {}

    public void zzx(com.google.android.gms.internal.measurement.zzs receiver) {}
  }
}
