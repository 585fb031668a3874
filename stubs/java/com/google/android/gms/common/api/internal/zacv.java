// Stand-in for play-services-base's transformed result (zacv): only what app.dispatch uses.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import java.lang.ref.WeakReference;

public class zacv {
  public Transform a;
  public Handler h;
  public WeakReference<GoogleApiClient> g;

  public static void e(Result result) {}

  public interface Transform {
    Object onSuccess(Result result);
  }
}
