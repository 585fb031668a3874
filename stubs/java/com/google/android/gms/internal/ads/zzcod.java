// Stand-in for an AdMob internal interface (zzcod): app.dispatch only names it.
package com.google.android.gms.internal.ads;

public interface zzcod {
}
