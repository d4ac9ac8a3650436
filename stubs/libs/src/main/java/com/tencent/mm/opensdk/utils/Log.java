/*
 * Stand-in for the WeChat open SDK's logger (a sign-in host that can't run here): a plain
 * stand-in that writes to Android's log.
 */
package com.tencent.mm.opensdk.utils;

/** The WeChat SDK's log helper. */
public final class Log {
    private Log() {
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
