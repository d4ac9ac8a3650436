package kotlin.reflect;

import java.util.Calendar;

/**
 * Date helper: the start (00:00:00.000, device time zone) of the day that holds a moment.
 */
public final class o_2 {

    private o_2() {
    }

    /** The start of the day of [timeMillis], in epoch milliseconds. */
    public static long o(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
