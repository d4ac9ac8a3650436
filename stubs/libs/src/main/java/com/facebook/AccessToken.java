/*
 * Stand-in for the Facebook SDK's com.facebook.AccessToken (Facebook sign-in is an outside host):
 * the signed-in user's token as the app passes it around. Only what the app's code calls.
 */
package com.facebook;

/**
 * The token of a Facebook sign-in, handed to Graph requests such as the staging-resource upload
 * built in data.converter. Nothing reads a member of it there.
 */
public class AccessToken {
    private final String token;
    private final long expiresAt;

    public AccessToken(String token, long expiresAt) {
        this.token = token;
        this.expiresAt = expiresAt;
    }

    /** No one is signed in to Facebook here, so there is no current token. */
    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public String getToken() {
        return token;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expiresAt;
    }
}
