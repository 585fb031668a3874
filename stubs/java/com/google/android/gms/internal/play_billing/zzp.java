// Stand-in for Play Billing's internal immutable list (zzp): only the empty list app code asks for.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public class zzp<E> extends AbstractList<E> {
  public static <E> zzp<E> zzg() {
    return new zzp<>();
  }

  @Override
  public E get(int index) {
    throw new IndexOutOfBoundsException(String.valueOf(index));
  }

  @Override
  public int size() {
    return 0;
  }
}
