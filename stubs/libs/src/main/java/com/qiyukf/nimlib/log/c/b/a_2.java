/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): its log helper, writing to the Android log
 * instead of the SDK's log files.
 */
package com.qiyukf.nimlib.log.c.b;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    /** Logs [message] at info level under [tag]. */
    public static void c(String tag, String message) {
        Log.i(tag == null ? "NIM" : tag, message == null ? "null" : message);
    }
}
