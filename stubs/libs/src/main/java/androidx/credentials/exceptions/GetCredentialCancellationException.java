/* Stand-in for androidx.credentials' GetCredentialCancellationException (not served; the
   credential providers are a host that can't run here). */
package androidx.credentials.exceptions;

public class GetCredentialCancellationException extends GetCredentialException {
    public GetCredentialCancellationException(String message) {
        super(message);
    }
}
