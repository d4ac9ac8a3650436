/* Stand-in for androidx.credentials' CustomCredential (not served; the credential providers are a
   host that can't run here). */
package androidx.credentials;

import android.os.Bundle;

public class CustomCredential extends Credential {
    public CustomCredential(String type, Bundle data) {
        super(type, data);
    }
}
