package analytics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * The ad events the app reports to analytics.
 */
object AdAnalytics {

    /** A full-screen ad of [page] was shown. */
    @JvmStatic
    fun logAdShow(page: String) {
        SensorsDataAPI.sharedInstance().track("ad_show", JSONObject().put("ad_page", page))
    }
}
