/* Stand-in for androidx.credentials' CredentialOption (not served; the credential providers are a
   host that can't run here). */
package androidx.credentials;

public abstract class CredentialOption {
}
