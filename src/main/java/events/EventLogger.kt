package events

import android.os.Bundle

/** Takes analytics events (parameters and name) for crash breadcrumbs. */
interface EventLogger {
    fun logEvent(p0: Bundle?, p1: String?)
}
