/* Stand-in for Play services' GoogleSignInAccount (play-services-auth, not served; Google sign-in
   is a host that can't run here): the id token an account carries. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String idToken;

    public GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
