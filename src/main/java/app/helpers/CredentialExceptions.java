package app.helpers;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialException;

/** Builds credential exceptions through factories that the credentials library opens only to Java. */
final class CredentialExceptions {
    private CredentialExceptions() {
    }

    /** The public-key credential exception that [type] names, carrying [message]. */
    static GetCredentialException publicKeyException(String type, String message) {
        return GetPublicKeyCredentialException.createFrom(type, message);
    }
}
