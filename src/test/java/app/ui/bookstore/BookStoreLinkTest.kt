package app.ui.bookstore

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.R
import app.TestServer
import app.ui.MainActivity
import app.ui.bookdetail.BookDetailActivity
import app.ui.genre.GenreActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** The store tab's banners and navigation icons open the screens of the server's links. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BookStoreLinkTest {

    companion object {
        /** Before Robolectric creates EvbetorApp, which reads the server's address. */
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The store tab once the server's navigation and banners have arrived and are laid out. */
    private fun store(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            val pages = main.findViewById<ViewGroup>(R.id.xbanner)?.getChildAt(0) as ViewGroup?
            if (find(main.window.decorView, "Genres") != null && (pages?.childCount ?: 0) > 0) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
        return main
    }

    /** The activity that the next intent [activity] started resolves to, as the system resolves it. */
    private fun opened(activity: Activity): String {
        val next: Intent = shadowOf(activity).nextStartedActivity
        return RuntimeEnvironment.getApplication().packageManager.resolveActivity(next, 0)!!.activityInfo.name
    }

    @Test
    fun aNavigationIconOpensTheScreenOfItsLink() {
        val main = store()
        var icon = find(main.window.decorView, "Genres")!!
        while (!icon.hasOnClickListeners()) icon = icon.parent as View
        icon.performClick()

        assertEquals(GenreActivity::class.java.name, opened(main))
    }

    @Test
    fun aBannerTapOpensItsBook() {
        val main = store()
        // a second on: a banner page drops taps within a second of its last (the first included)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val banner = main.findViewById<View>(R.id.xbanner)!!
        val r = Rect()
        banner.getGlobalVisibleRect(r)
        val at = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(at, at, action, r.exactCenterX(), r.exactCenterY(), 0))
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(BookDetailActivity::class.java.name, opened(main))
    }
}
