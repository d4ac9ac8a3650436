package group.deny.platform_google

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's Firebase Analytics logger. */
class AnalyticsWrapper(context: Context) {

    /** Logs events to Firebase Analytics, parameters first. */
    class EventLogger(private val analytics: FirebaseAnalytics) {
        fun logEvent(params: Bundle?, name: String) {
            analytics.logEvent(name, params)
        }
    }

    val logger = EventLogger(FirebaseAnalytics.getInstance(context))

    /** The Firebase event logger (see [logger]), under the names the reader uses. */
    val firebase: EventLogger
        get() = logger
    val tracker: EventLogger
        get() = logger

    fun logEvent(params: Bundle?, name: String) {
        logger.logEvent(params, name)
    }

    fun logEvent(name: String) {
        logger.logEvent(null, name)
    }

    /** Records that the ranking list [label] was shown. */
    fun recordRankingListLabel(label: String) {
        logger.logEvent(Bundle().apply { putString("label", label) }, "ranking_list")
    }
}
