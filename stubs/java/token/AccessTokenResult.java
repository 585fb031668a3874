// Stand-in for Firebase Auth's GetTokenResult (token.AccessTokenResult): no members are used.
package token;

public class AccessTokenResult {
}
