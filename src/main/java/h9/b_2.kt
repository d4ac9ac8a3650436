package h9

import android.os.Bundle
import com.google.firebase.analytics.connector.AnalyticsConnector

/**
 * Firebase's AnalyticsConnector under its shrunk name: [a] logs the event [name] from [origin]
 * with [params].
 */
class b_2(private val connector: AnalyticsConnector) {
    fun a(origin: String, name: String, params: Bundle) {
        connector.logEvent(origin, name, params)
    }
}
