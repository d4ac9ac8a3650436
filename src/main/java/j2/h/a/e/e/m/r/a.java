package j2.h.a.e.e.m.r;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers of the older code gathered under one shrunk name: date formatting and the
 * is-today check.
 */
public final class a {
    private a() {
    }

    /** The time in milliseconds formatted with pattern, in the default locale and time zone. */
    public static String E(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    /** Whether the time in milliseconds falls on the current day (DateUtils.isToday). */
    public static boolean i0(long timeMillis) {
        return DateUtils.isToday(timeMillis);
    }
}
