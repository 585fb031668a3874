// Stand-in for play-services-base's sign-in client (signin.zae): only what app.dispatch calls.
package com.google.android.gms.signin;

public interface zae {
  void disconnect();
}
