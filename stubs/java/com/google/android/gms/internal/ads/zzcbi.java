// Stand-in for an AdMob internal (zzcbi, a large parcel): only the CREATOR field app.dispatch reads.
package com.google.android.gms.internal.ads;

import android.os.Parcelable;

public class zzcbi {
  public static final Parcelable.Creator<zzcbi> CREATOR = null;
}
