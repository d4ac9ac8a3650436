/* Stand-in for Google Identity's GoogleIdTokenCredential (googleid, not served; Google sign-in is
   a host that can't run here): reads the id token from a credential's data. */
package com.google.android.libraries.identity.googleid;

import android.os.Bundle;

public class GoogleIdTokenCredential {
    public static final String TYPE_GOOGLE_ID_TOKEN_CREDENTIAL =
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";
    private static final String BUNDLE_KEY_ID_TOKEN =
            "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN";

    private final String idToken;

    private GoogleIdTokenCredential(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }

    public static GoogleIdTokenCredential createFrom(Bundle data) throws GoogleIdTokenParsingException {
        String token = data.getString(BUNDLE_KEY_ID_TOKEN);
        if (token == null) {
            throw new GoogleIdTokenParsingException(new IllegalArgumentException("no id token"));
        }
        return new GoogleIdTokenCredential(token);
    }
}
