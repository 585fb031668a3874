// Stand-in for a play-services-tasks internal (obfuscated c_2, an on-complete listener holder; not public API): only the fields app.dispatch uses.
package com.google.android.gms.tasks;

public class c_2 {
  public final Object d = new Object();
  public OnCompleteListener e;
}
