package n9

import android.os.Bundle

/**
 * Crashlytics' analytics event logger under its shrunk name: hands an app-exception event's
 * parameters on to Firebase Analytics.
 */
interface a_2 {
    fun h(eventData: Bundle)
}
