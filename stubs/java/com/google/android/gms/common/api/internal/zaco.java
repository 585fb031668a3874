// Stand-in for play-services-base's sign-in coordinator (zaco): only what app.dispatch uses.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.zae;
import java.util.Set;

public class zaco {
  public static Api.AbstractClientBuilder<? extends zae, SignInOptions> j;
  public Set<Scope> f;
  public zae h;
  public Callbacks i;

  public interface Callbacks {
    void zaa(ConnectionResult result);

    void zab(IAccountAccessor accessor, Set<Scope> scopes);
  }
}
