package com.telrezo.app.analytics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * The reader's handle on the Sensors analytics: the same events and SDK instance as
 * [SensorsAnalytics].
 */
object SensorsTracker {

    /** The SDK instance, or null before [SensorsAnalytics.init]. */
    val api: SensorsDataAPI?
        get() = SensorsAnalytics.sensorsApi

    /** Same as [SensorsAnalytics.track]: events before init are kept and sent after it. */
    fun track(event: String, prop: JSONObject) = SensorsAnalytics.track(event, prop)

    /** Same as [SensorsAnalytics.trackReadStart]. */
    fun trackReadStart(bookId: String, source: String, lastReadTime: String?, userFirstRead: Boolean) =
        SensorsAnalytics.trackReadStart(bookId, source, lastReadTime, userFirstRead)
}
