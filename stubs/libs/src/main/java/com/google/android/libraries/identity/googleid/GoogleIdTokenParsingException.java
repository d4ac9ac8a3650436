/* Stand-in for Google Identity's GoogleIdTokenParsingException (googleid, not served; Google
   sign-in is a host that can't run here). */
package com.google.android.libraries.identity.googleid;

public class GoogleIdTokenParsingException extends Exception {
    public GoogleIdTokenParsingException(Throwable cause) {
        super(cause);
    }
}
