package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.EvbetorApp
import app.TestServer
import dmw.xsdq.app.ui.splash.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** The app's start as a launcher tap makes it, against the server in stubs/. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTest {

    companion object {
        /** Before Robolectric creates EvbetorApp, which reads the server's address. */
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotEmpty()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /** Runs the main looper, with time for the server's answers on other threads, until [text] shows. */
    private fun waitForText(activity: Activity, text: String): List<String> {
        val end = System.currentTimeMillis() + 15_000
        var shown = texts(activity.window.decorView)
        while (text !in shown && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
            shown = texts(activity.window.decorView)
        }
        return shown
    }

    /** The splash, then home on the bookstore tab, the rewards tab with the server's data, and back's exit dialog (with the day's rewards). */
    @Test
    fun aLauncherTapOpensHomeAndEachTabShowsTheServersData() {
        val app = RuntimeEnvironment.getApplication() as EvbetorApp
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val home: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(home, 0)!!.activityInfo.name)

        val main = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
        val store = waitForText(main, "The Lighthouse Keeper's Daughter")
        assertTrue(store.toString(), "The Lighthouse Keeper's Daughter" in store)

        main.showTab(2)
        val welfare = waitForText(main, "+50")
        assertTrue(welfare.toString(), "+50" in welfare)

        assertTrue(waitUntil { main.viewModel.badgeSubject.value != null }) // the task badge, its own answer
        @Suppress("DEPRECATION") main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val exit = ShadowDialog.getLatestDialog()
        assertTrue(exit.isShowing)
        // a new reader has not checked in today: the daily-task badge makes it offer the rewards
        assertTrue("Claim your rewards before you go?" in texts(exit.window!!.decorView))
    }
}
