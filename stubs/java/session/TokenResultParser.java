// Stand-in for Firebase Auth's internal token parser (session.TokenResultParser): only what auth/internal calls.
package session;

import token.AccessTokenResult;

public final class TokenResultParser {
  public static AccessTokenResult parse(String token) {
    // Ignores the token and returns an empty result; Firebase Auth builds the result from the
    // token's claims.
    return new AccessTokenResult();
  }
}
