/* Stand-in for Google Identity's GetSignInWithGoogleOption (googleid, not served; Google sign-in is
   a host that can't run here): the server client id a credential request asks a token for. */
package com.google.android.libraries.identity.googleid;

import androidx.credentials.CredentialOption;

public class GetSignInWithGoogleOption extends CredentialOption {
    private final String serverClientId;

    private GetSignInWithGoogleOption(String serverClientId) {
        this.serverClientId = serverClientId;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public static final class Builder {
        private final String serverClientId;

        public Builder(String serverClientId) {
            this.serverClientId = serverClientId;
        }

        public GetSignInWithGoogleOption build() {
            return new GetSignInWithGoogleOption(serverClientId);
        }
    }
}
