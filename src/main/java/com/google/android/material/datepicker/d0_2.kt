package com.google.android.material.datepicker

import java.util.Calendar
import java.util.TimeZone

/** Material's UtcDates under its shrunk name. */
object d0_2 {
    /** Today at midnight, as a UTC calendar. */
    @JvmStatic
    fun f(): Calendar {
        val today = Calendar.getInstance()
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        utc.clear()
        utc.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        return utc
    }
}
