/*
 * Checks that a screen warns when the device clock is off. A one-shot socket server answers with a
 * Date header 10 minutes ahead. That response goes through the app's own HTTP client, and then a
 * SettingActivity is set up and its latest toast is compared with the expected warning text.
 * TestServer must start first, because the app's stores read the server address only once per
 * process.
 */
package app

import app.ui.setting.SettingActivity
import com.evbetor.app.injection.RepositoryProvider
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.net.ServerSocket
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.concurrent.thread

/** Every screen warns when the device's clock is far from the server's. */
@RunWith(RobolectricTestRunner::class)
class BaseConfigActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    private fun answerFrom(url: String) {
        val client = RepositoryProvider.coreStore.network.client.httpClient
        client.newCall(Request.Builder().url(url).build()).execute().close()
    }

    @Test
    fun aClockTenMinutesOffIsWarnedOf() {
        // a server whose clock is 10 minutes ahead of the device's
        val date = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
            .format(ZonedDateTime.now(ZoneOffset.UTC).plusMinutes(10))
        val skewed = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        thread {
            skewed.accept().use {
                val request = it.getInputStream().bufferedReader()
                // Reads the request's header lines up to the blank line, or to null at end of
                // stream, so the response is only written once the whole request has arrived.
                while (!request.readLine().isNullOrEmpty()) continue
                it.getOutputStream().write("HTTP/1.1 200 OK\r\nDate: $date\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
            }
        }
        try {
            answerFrom("http://127.0.0.1:${skewed.localPort}/")
            // setup() runs the activity through create, start and resume, and the assertion then
            // needs the exact toast text.
            Robolectric.buildActivity(SettingActivity::class.java).setup()
            assertEquals("您設備的時間不正確，請調整設備時間", ShadowToast.getTextOfLatestToast())
        } finally {
            skewed.close()
            // Passes one more response, from the stub server with its own Date, through the same
            // shared client, so the skewed answer is not the last one the client saw before later
            // tests.
            answerFrom(System.getProperty("app.server") + "v1/system.check_update")
        }
    }
}
