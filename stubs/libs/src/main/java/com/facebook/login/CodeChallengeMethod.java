/* Stand-in for the Facebook Login SDK's CodeChallengeMethod (not served by Maven Central): the two
   PKCE code-challenge methods of RFC 7636. */
package com.facebook.login;

public enum CodeChallengeMethod {
    S256,
    PLAIN
}
