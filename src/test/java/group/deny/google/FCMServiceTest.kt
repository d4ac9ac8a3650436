/*
 * Hands the push messaging service a new token and incoming messages, as the platform would, and
 * checks what comes of them. A new token must reach the test server through the push-registration
 * worker for the signed-in account. A message must post one notification, whose tap intent
 * resolves either to the screen that declares its action or, when none declares it, to the
 * launcher entry.
 */
package group.deny.google

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import app.TestServer
import app.ui.signOut
import app.ui.MainActivity
import com.evbetor.app.data.work.WorkRuns
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Firebase Cloud Messaging hands the app a token and messages, as the host would. */
@RunWith(RobolectricTestRunner::class)
class FCMServiceTest {

    /**
     * Starts the shared test server once, before any test in the class.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /** The device's database outlives a test: the next one starts signed out. */
    @After
    fun signOutAfter() = signOut()

    @Test
    fun aNewTokenIsRegisteredForTheSignedInAccount() {
        // Signing in already queues a registration run; it is awaited and forgotten first, so the
        // run checked below is the one that follows the new token.
        val uid = WorkRuns.signIn()
        WorkRuns.await("PushRegisterWorker")
        WorkRuns.forget()

        Robolectric.setupService(FCMService::class.java).onNewToken("fcm-token-1")

        assertEquals("SUCCEEDED", WorkRuns.await("PushRegisterWorker").state.name)
        // The server keeps the token as the account's "pushToken".
        assertEquals("fcm-token-1", TestServer.server.userState(uid, "pushToken"))
    }

    @Test
    fun aMessageShowsANotificationWhoseTapOpensItsAction() {
        val app = RuntimeEnvironment.getApplication()
        val data = Bundle().apply {
            // The "gcm." keys make up the notification part of the message; "tab" is a plain data
            // pair that reaches the opened intent as an extra.
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "New chapter")
            putString("gcm.notification.body", "Ashes of the Ninth Kingdom goes on")
            putString("gcm.notification.click_action", "open.page.HOME")
            putString("tab", "bookshelf")
        }

        Robolectric.setupService(FCMService::class.java).onMessageReceived(RemoteMessage(data))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() asserts the message posted exactly one notification.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New chapter", notification.extras.getString("android.title"))
        // Sending the content intent is recorded by Robolectric as the app's next started
        // activity.
        notification.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("open.page.HOME", opened.action)
        assertEquals("bookshelf", opened.getStringExtra("tab"))
        // The package manager resolves the action to MainActivity, so that screen must declare
        // "open.page.HOME".
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
    }

    /** A message whose action no screen of the app declares opens the app from its launcher entry. */
    @Test
    fun aMessageWithAnUnknownActionOpensTheLauncherEntry() {
        val app = RuntimeEnvironment.getApplication()
        val data = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "New chapter")
            // No screen of the app declares this action.
            putString("gcm.notification.click_action", "xsdqapp://navigator/book/1002")
        }

        Robolectric.setupService(FCMService::class.java).onMessageReceived(RemoteMessage(data))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(manager).allNotifications.single().contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        // The tap resolves to the app's splash activity, its launcher entry.
        assertEquals("dmw.xsdq.app.ui.splash.SplashActivity", app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
    }
}
