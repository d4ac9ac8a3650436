/* Stand-in for the Facebook SDK's internal Utility (not served; Facebook sign-in is a host that
   can't run here): there are no Facebook web cookies to clear. */
package com.facebook.internal;

import android.content.Context;
import android.os.Bundle;

import java.util.Date;

public final class Utility {
    private Utility() {
    }

    public static void clearFacebookCookies(Context context) {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * A seconds count read from the bundle (a Long, or a String of digits) as a date after
     * dateBase; 0 means never (the far future), a missing or unreadable value gives null.
     */
    public static Date getBundleLongAsDate(Bundle bundle, String key, Date dateBase) {
        if (bundle == null) {
            return null;
        }
        Object secondsObject = bundle.get(key);
        long secondsFromBase;
        if (secondsObject instanceof Long) {
            secondsFromBase = (Long) secondsObject;
        } else if (secondsObject instanceof String) {
            try {
                secondsFromBase = Long.parseLong((String) secondsObject);
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            return null;
        }
        if (secondsFromBase == 0L) {
            return new Date(Long.MAX_VALUE);
        }
        return new Date(dateBase.getTime() + secondsFromBase * 1000L);
    }
}
