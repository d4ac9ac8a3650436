/* Stand-in for the Facebook SDK's CallbackManager (not served; Facebook sign-in is a host that
   can't run here): no Facebook activity ever returns a result, so nothing is handled. */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
