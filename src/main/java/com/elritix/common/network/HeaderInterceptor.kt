/*
 * Prepares each outgoing request from values held in v_2 and the authorization field, then sends
 * it down the chain. It then uses the response's Date header to estimate how far the device clock
 * is from the server clock, and stores that estimate in timeOffset.
 */
package com.elritix.common.network

import androidx.credentials.v_2
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import zg.a
import zg.b
import zg.e
import zg.f
import zg.w

/**
 * A interceptor for common header
 */
class HeaderInterceptor : Interceptor {
    /**
     * Local time minus server time in whole seconds, positive when the device clock runs ahead; it
     * is updated after each response that carries a parsable Date header.
     */
    var timeOffset: Long = 0
    /**
     * Read on every intercept call; ApiClient exposes this same instance through headerInterceptor
     * so the value can be set.
     */
    var authorization: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.e

        val url = (request.b as HttpUrl).f().apply { a("lang", v_2.LANG) }.b()
        val builder = request.w().apply {
            a("Accept", "application/vnd.api.v1.0+json; charset: utf-8")
            a("User-Agent", v_2.UA)
            a("X-App-Version", v_2.APP_VERSION)
            a("X-App-Fc", v_2.FC)
            a("X-App-MediaSource", v_2.MEDIA_SOURCE)
            a("X-App-BuildChannel", v_2.BUILD_CHANNEL)
            a("Authorization", authorization)
            a("Device-Uuid", v_2.DEVICE_ID)
            a("Accept-Language", v_2.LANG)
            a("X-TIMEZONE", v_2.TIMEZONE)
            a("X-OPERATOR", v_2.OPERATOR_INFO)
        }
        builder.b = url
        val newRequest = builder.b()
        val requestTime = System.nanoTime()
        val res = chain.b(newRequest)
        // Half of this round trip is added to the Date time, taking the server to have stamped it
        // midway: a Date of T with 400 ms elapsed gives a server time of T+200 ms.
        val responseTime = System.nanoTime() - requestTime
        res.header("Date")?.let {
            try {
                val fmt = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)
                val serverTime = fmt.parse(it).time + TimeUnit.NANOSECONDS.toMillis(responseTime) / 2
                // Integer division truncates toward zero, so a local clock 5,200 ms ahead gives 5
                // and one 999 ms ahead gives 0.
                timeOffset = (System.currentTimeMillis() - serverTime) / 1000
            } catch (e: Exception) {
                // An unparsable Date header leaves the offset unchanged.
            }

        }
        return res
    }
}
