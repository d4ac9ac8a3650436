package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import java.math.BigDecimal
import java.util.Currency

/** The Facebook SDK's app-events logger implementation under its shrunk name. */
class i_2(context: Context) {
    private val logger: AppEventsLogger = AppEventsLogger.newLogger(context)

    /** Logs [eventName] with [valueToSum] and [parameters]. */
    fun e(eventName: String, valueToSum: Double, parameters: Bundle?) {
        logger.logEvent(eventName, valueToSum, parameters)
    }

    /** Logs a purchase of [amount] in [currency]; [implicit] purchases come from the store itself. */
    fun h(amount: BigDecimal, currency: Currency, parameters: Bundle?, implicit: Boolean) {
        logger.logPurchase(amount, currency, parameters)
    }
}
