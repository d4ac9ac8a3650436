/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): the SDK's log, written to logcat.
 */
package com.qiyukf.nimlib.log;

import android.util.Log;

import java.util.List;

public final class Logger {
    private static final String TAG = "NIM";

    private Logger() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void logPacket(int service, int command, String message) {
        Log.i(TAG, "[" + service + "-" + command + "] " + message);
    }

    public static void logPacketProperties(int service, int command, String name, List<?> properties) {
        int size = properties == null ? 0 : properties.size();
        Log.i(TAG, "[" + service + "-" + command + "] " + name + " size = " + size);
        for (int i = 0; i < size; i++) {
            Log.i(TAG, "[" + service + "-" + command + "] " + name + "[" + i + "] = " + properties.get(i));
        }
    }
}
