/* Stand-in for androidx.credentials' NoCredentialException (not served; the credential providers
   are a host that can't run here). */
package androidx.credentials.exceptions;

public class NoCredentialException extends GetCredentialException {
    public NoCredentialException(String message) {
        super(message);
    }
}
