/* Stand-in for the LINE SDK's EncryptionException (LINE sign-in is a host that can't run here):
   thrown when stored token data can't be decrypted. */
package com.linecorp.android.security.encryption;

public class EncryptionException extends RuntimeException {
    public EncryptionException(String message) {
        super(message);
    }

    public EncryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
