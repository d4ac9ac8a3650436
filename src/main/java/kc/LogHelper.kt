package kc

import android.util.Log

/** The app's log output: [logger] writes a message at an android.util.Log priority. */
object LogHelper {

    const val TAG = "Reader"

    @JvmField
    val logger = Logger(TAG)

    class Logger(private val tag: String) {
        /** Writes [message] at [priority] (android.util.Log.VERBOSE .. ASSERT). */
        fun log(message: String, priority: Int) {
            Log.println(priority.coerceIn(Log.VERBOSE, Log.ASSERT), tag, message)
        }
    }
}
