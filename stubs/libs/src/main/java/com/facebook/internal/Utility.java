/* Stand-in for the Facebook SDK's internal Utility (not served; Facebook sign-in is a host that
   can't run here): there are no Facebook web cookies to clear. */
package com.facebook.internal;

import android.content.Context;

public final class Utility {
    private Utility() {
    }

    public static void clearFacebookCookies(Context context) {
    }
}
