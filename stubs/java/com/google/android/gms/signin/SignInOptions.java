// Stand-in for play-services-base's SignInOptions: no members are used.
package com.google.android.gms.signin;

public class SignInOptions {
}
