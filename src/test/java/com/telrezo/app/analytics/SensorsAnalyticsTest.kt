package com.telrezo.app.analytics

import app.TestDevice
import app.TestServer
import app.analytics.AppEventHelper
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.net.URL

/** The analytics events reach the sink that the setting points at: the app's server. */
@RunWith(RobolectricTestRunner::class)
class SensorsAnalyticsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    @Test
    fun aTrackedEventIsSentToTheServer() {
        TestDevice.online()
        SensorsAnalytics.trackReadStart("1001", "home", null, true)
        val end = System.currentTimeMillis() + 15_000
        var taken = ""
        while ("\"read_start\"" !in taken && System.currentTimeMillis() < end) {
            // the SDK stores a tracked event on its own thread: a flush may come before it
            SensorsAnalytics.sensorsApi!!.flush()
            Thread.sleep(200)
            taken = URL(System.getProperty("app.server") + "v1/sa").readText()
        }
        assertTrue(taken, "\"read_start\"" in taken && "\"book_id\":\"1001\"" in taken)
    }

    /** A sign-up is logged to the app-events logger and to Firebase, as the app set them up at its start. */
    @Test
    fun aSignUpIsLoggedToTheAppEventsLoggerAndFirebase() {
        AppEventHelper.logRegistration()
        assertTrue(ShadowLog.getLogsForTag("AppEventsLogger").any { it.msg == "fb_mobile_complete_registration" })
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("login") })
    }
}
