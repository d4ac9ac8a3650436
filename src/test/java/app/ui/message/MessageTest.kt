package app.ui.message

import android.os.Looper
import android.view.View
import app.ui.Screens
import org.robolectric.Shadows.shadowOf
import app.R
import app.TestServer
import app.ui.signOut
import app.ui.screen
import app.ui.signIn
import app.ui.waitForText
import app.ui.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

/** The message centre against the server: its list, and edit, select all and delete. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MessageTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /** The device's database outlives a test: the next one starts signed out. */
    @After
    fun signOutAfter() = signOut()

    /** A new account's welcome message lists (stable ids, no crash) and goes once deleted. */
    @Test
    fun theWelcomeMessageListsAndIsDeletedAfterSelectAll() {
        signIn("Ada")
        val activity = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        assertTrue(waitForText(activity, "Welcome, Ada").toString(), "Welcome, Ada" in screen(activity))

        activity.findViewById<View>(R.id.enter_editor).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) // the edit bar is laid out
        Screens.touch(activity.window.decorView, "Select all") // the check box itself
        assertTrue(activity.findViewById<View>(R.id.mes_del_all_selected).isSelected)
        activity.findViewById<View>(R.id.select_all_del_group).performClick()

        assertTrue(waitUntil { "Welcome, Ada" !in screen(activity) })
        assertFalse("Welcome, Ada" in screen(activity))
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("1 messages deleted"))
    }
}
