package com.evbetor.app.util

import android.text.format.DateUtils

/** Time checks. */
object TimeUtils {
    /** Whether [time] (milliseconds) falls on the current local day. */
    @JvmStatic
    fun isToday(time: Long): Boolean = DateUtils.isToday(time)
}
