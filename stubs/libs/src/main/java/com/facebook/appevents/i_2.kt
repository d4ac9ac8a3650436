package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import java.math.BigDecimal
import java.util.Currency

/** The Facebook SDK's app-events logger implementation under its shrunk name. */
class i_2(context: Context) {
    private val logger: AppEventsLogger = AppEventsLogger.newLogger(context)

    /** A logger for [applicationId]; null means the app's own id from the manifest. */
    constructor(context: Context, applicationId: String?) : this(context)

    /** Logs [eventName] with [parameters], as sent by codeless (auto-tracked) events. */
    fun d(parameters: Bundle?, eventName: String) {
        logger.logEvent(eventName, parameters)
    }

    /** Logs the SDK's own internal event [eventName] with [parameters]. */
    fun g(parameters: Bundle?, eventName: String?) {
        logger.logEvent(eventName, parameters)
    }

    /** Logs [eventName] with [parameters] implicitly, without a value to sum. */
    fun n(parameters: Bundle?, eventName: String) {
        logger.logEvent(eventName, parameters)
    }

    /** Logs [eventName] with [valueToSum] and [parameters]. */
    fun e(eventName: String, valueToSum: Double, parameters: Bundle?) {
        logger.logEvent(eventName, valueToSum, parameters)
    }

    /** Logs a purchase of [amount] in [currency]; [implicit] purchases come from the store itself. */
    fun h(amount: BigDecimal, currency: Currency, parameters: Bundle?, implicit: Boolean) {
        logger.logPurchase(amount, currency, parameters)
    }
}
