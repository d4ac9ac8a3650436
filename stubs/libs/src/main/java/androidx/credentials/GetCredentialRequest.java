/* Stand-in for androidx.credentials' GetCredentialRequest (not served; the credential providers
   are a host that can't run here): the options a request offers. */
package androidx.credentials;

import java.util.List;

public class GetCredentialRequest {
    private final List<CredentialOption> credentialOptions;

    public GetCredentialRequest(List<? extends CredentialOption> credentialOptions) {
        this.credentialOptions = new java.util.ArrayList<>(credentialOptions);
    }

    public List<CredentialOption> getCredentialOptions() {
        return credentialOptions;
    }
}
