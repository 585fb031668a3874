// Stand-in for a Firebase Auth internal splitting iterator (b_2, the base of auth.internal.DotSplitter): the constructor,
// the text field e and the two methods it overrides.
package com.google.android.gms.internal.firebase_auth_api;

public abstract class b_2 {
  public final CharSequence e;

  public b_2(zzae matcher, CharSequence text) {
    this.e = text;
  }

  public abstract int a(int index);

  public abstract int b(int index);
}
