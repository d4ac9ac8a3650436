/* Stand-in for androidx.credentials' GetCredentialResponse (not served; the credential providers
   are a host that can't run here). */
package androidx.credentials;

public class GetCredentialResponse {
    private final Credential credential;

    public GetCredentialResponse(Credential credential) {
        this.credential = credential;
    }

    public Credential getCredential() {
        return credential;
    }
}
