package tracking

import app.analytics.AppEventHelper
import app.delegate.DelegatingCallback
import group.deny.platform_google.AnalyticsWrapper

/**
 * The app's event loggers as AppEventHelper keeps them: Facebook app events ([fbLogger]) and the
 * analytics service ([analytics]); both must have been set up when the app started.
 */
object Trackers {

    val fbLogger: DelegatingCallback
        get() = AppEventHelper.mFbLogger

    val analytics: Analytics
        get() = Analytics

    object Analytics {
        val client: AnalyticsWrapper.EventLogger
            get() = AppEventHelper.mAnalytics.logger
    }
}
