package group.deny.snsauth;

import android.content.Intent;

/**
 * Told what the Google sign-in produced: an intent to start for the account chooser, or the
 * outcome itself (success, error or cancel). One of the two is null.
 */
public interface SnsAuthCallback {
    void onGoogleAuth(Intent intent, ActionReceiver result);
}
