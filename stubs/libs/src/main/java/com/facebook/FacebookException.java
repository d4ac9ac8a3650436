/*
 * Stand-in for the Facebook SDK's com.facebook.FacebookException (Facebook sign-in and Graph API
 * are an outside host): the error the SDK's calls and the app's sign-in code throw.
 */
package com.facebook;

/** An error from a Facebook call or from checking what Facebook sent back. */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }

    public FacebookException(String message, Throwable cause) {
        super(message, cause);
    }

    public FacebookException(Throwable cause) {
        super(cause);
    }
}
