package pay.sdk.analytics.event

import app.analytics.AppEventHelper

/** Reports finished purchases to the app's analytics. */
object PurchaseLogger {

    /** Logs a purchase of [price] in [currency] (an ISO 4217 code; blank counts as USD). */
    @JvmStatic
    fun logPurchase(price: Float, currency: String) {
        AppEventHelper.logPurchase(price, currency, "")
    }
}
