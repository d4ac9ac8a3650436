/* Stand-in for the Facebook SDK's GetTokenLoginMethodHandler (Facebook sign-in is a host that
   can't run here): the login step that takes a token from the Facebook app. Only what the app's
   code uses. */
package com.facebook.login;

import android.os.Bundle;

public class GetTokenLoginMethodHandler {
    private final LoginClient loginClient;

    public GetTokenLoginMethodHandler(LoginClient loginClient) {
        this.loginClient = loginClient;
    }

    /** The login client this step belongs to. */
    public LoginClient e() {
        return loginClient;
    }

    /** Ends [request] with the token fields of [result]; no token can come from a host here. */
    public void m(LoginClient.Request request, Bundle result) {
        loginClient.d(new LoginClient.Result(request, LoginClient.Result.Code.ERROR, null,
                "Facebook sign-in is not available", null));
    }
}
