// Stand-in for a Firebase Cloud Messaging internal (cloudmessaging a_2, a service binding): only what app.dispatch uses.
package com.google.android.gms.cloudmessaging;

public class a_2 {
  public int c;

  public void a(int errorCode, String message) {}
}
