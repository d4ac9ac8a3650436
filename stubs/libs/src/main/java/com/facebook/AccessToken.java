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

    /** Expiry; the SDK's shrunk field names follow. */
    public final java.util.Date a;
    /** Granted, declined and expired permissions. */
    public final java.util.Set<String> b;
    public final java.util.Set<String> c;
    public final java.util.Set<String> d;
    /** The token string. */
    public final String e;
    /** The source the token came from, by name. */
    public final String f;
    /** When the token was last refreshed. */
    public final java.util.Date g;
    /** The Facebook application id and user id. */
    public final String h;
    public final String i;
    /** When access to the user's data expires. */
    public final java.util.Date j;
    /** The graph domain ("facebook" by default). */
    public final String k_3;

    public AccessToken(String token, long expiresAt) {
        this(token, "", "", null, null, null, (String) null, new java.util.Date(expiresAt), new java.util.Date(), null, null);
    }

    public AccessToken(String accessToken, String applicationId, String userId,
                       java.util.Collection<String> permissions,
                       java.util.Collection<String> declinedPermissions,
                       java.util.Collection<String> expiredPermissions,
                       String accessTokenSource, java.util.Date expirationTime,
                       java.util.Date lastRefreshTime, java.util.Date dataAccessExpirationTime,
                       String graphDomain) {
        this.token = accessToken;
        this.expiresAt = expirationTime != null ? expirationTime.getTime() : Long.MAX_VALUE;
        this.a = expirationTime != null ? expirationTime : new java.util.Date(Long.MAX_VALUE);
        this.b = permissions != null ? java.util.Collections.unmodifiableSet(new java.util.HashSet<>(permissions)) : java.util.Collections.<String>emptySet();
        this.c = declinedPermissions != null ? java.util.Collections.unmodifiableSet(new java.util.HashSet<>(declinedPermissions)) : java.util.Collections.<String>emptySet();
        this.d = expiredPermissions != null ? java.util.Collections.unmodifiableSet(new java.util.HashSet<>(expiredPermissions)) : java.util.Collections.<String>emptySet();
        this.e = accessToken;
        this.f = accessTokenSource != null ? accessTokenSource : "FACEBOOK_APPLICATION_WEB";
        this.g = lastRefreshTime != null ? lastRefreshTime : new java.util.Date();
        this.h = applicationId;
        this.i = userId;
        this.j = dataAccessExpirationTime != null ? dataAccessExpirationTime : this.a;
        this.k_3 = graphDomain != null ? graphDomain : "facebook";
    }

    /** The same, with the token's source given as the SDK's enum. */
    public AccessToken(String accessToken, String applicationId, String userId,
                       java.util.Collection<String> permissions,
                       java.util.Collection<String> declinedPermissions,
                       java.util.Collection<String> expiredPermissions,
                       AccessTokenSource accessTokenSource, java.util.Date expirationTime,
                       java.util.Date lastRefreshTime, java.util.Date dataAccessExpirationTime,
                       String graphDomain) {
        this(accessToken, applicationId, userId, permissions, declinedPermissions, expiredPermissions,
                accessTokenSource != null ? accessTokenSource.name() : null, expirationTime,
                lastRefreshTime, dataAccessExpirationTime, graphDomain);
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
