// Stand-in for an AdMob internal (zzhf, resolves a class and method by encoded name): only what app.dispatch uses.
package com.google.android.gms.internal.ads;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

public class zzhf {
  public Loader a;
  public String b;
  public String c;
  public Method d;
  public Class<?>[] e;
  public final CountDownLatch f = new CountDownLatch(1);

  public String a(byte[] key, String encoded) throws zzfd, UnsupportedEncodingException {
    return encoded;
  }

  public interface Loader {
    ClassLoader zze();

    byte[] zzg();
  }
}
