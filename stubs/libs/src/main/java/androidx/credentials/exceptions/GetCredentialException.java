/* Stand-in for androidx.credentials' GetCredentialException (not served; the credential providers
   are a host that can't run here). */
package androidx.credentials.exceptions;

public abstract class GetCredentialException extends Exception {
    protected GetCredentialException(String message) {
        super(message);
    }
}
