// Stand-in for an AdMob internal immutable list (zzfml): a list with zzi(), the empty one.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public class zzfml<E> extends ArrayList<E> {
  public static <E> zzfml<E> zzi() {
    return new zzfml<>();
  }
}
