/* Stand-in for androidx.credentials' CredentialManager (not served; the credential providers are a
   host that can't run here): no provider offers a credential, so every request fails with
   NoCredentialException. */
package androidx.credentials;

import android.content.Context;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

public final class CredentialManager {
    private CredentialManager() {
    }

    public static CredentialManager create(Context context) {
        return new CredentialManager();
    }

    public GetCredentialResponse getCredential(Context context, GetCredentialRequest request)
            throws GetCredentialException {
        throw new NoCredentialException("No credential provider is available");
    }
}
