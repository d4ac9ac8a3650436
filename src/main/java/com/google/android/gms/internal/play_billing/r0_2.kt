package com.google.android.gms.internal.play_billing

import android.content.Intent

/**
 * The billing library's result helper under its shrunk name: [c] reads the billing response an
 * activity got back in its result intent.
 */
object r0_2 {

    /** A billing response: [a] its code (6, ERROR, when the intent carried none), [b] its message. */
    class Result(@JvmField val a: Int, @JvmField val b: String)

    @JvmStatic
    fun c(intent: Intent?, tag: String): Result {
        val extras = intent?.extras ?: return Result(6, "An internal error occurred.")
        val code = when (val value = extras.get("RESPONSE_CODE")) {
            null -> 0
            is Int -> value
            is Long -> value.toInt()
            else -> 6
        }
        return Result(code, extras.getString("DEBUG_MESSAGE") ?: "")
    }
}
