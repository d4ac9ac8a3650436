/*
 * Stand-in for the Facebook SDK's com.facebook.AuthenticationToken (Facebook sign-in is an outside
 * host): the OpenID token of a sign-in and the nonce it was asked with. Only what the app calls.
 */
package com.facebook;

public final class AuthenticationToken {
    private final String token;
    private final String expectedNonce;

    /** Keeps the id token; one that is not a three-part JWT is refused, as the SDK refuses it. */
    public AuthenticationToken(String token, String expectedNonce) {
        if (token == null || token.isEmpty() || token.split("\\.").length != 3) {
            throw new IllegalArgumentException("Invalid IdToken string");
        }
        if (expectedNonce == null || expectedNonce.isEmpty()) {
            throw new IllegalArgumentException("expectedNonce must not be empty");
        }
        this.token = token;
        this.expectedNonce = expectedNonce;
    }

    public String getToken() {
        return token;
    }

    public String getExpectedNonce() {
        return expectedNonce;
    }
}
