/*
 * Runs the rewards page and the events page against the test server on a paused main looper.
 * Text-based waits and taps come from the Screens helpers, with the root view re-read through a
 * lambda on each pass. The rewards test checks in, scrolls the task list until a Claim button
 * appears, claims it, then checks the balance through the API and the bonus log on the premium
 * screen. The events test loads every page by scrolling, then taps a row with hand-made touch
 * events and checks the browser intent that results.
 */
package app.ui.welfare

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.TestServer
import app.ui.Screens
import app.ui.signIn
import app.ui.signOut
import app.ui.actcenter.ActCenterActivity
import com.evbetor.app.injection.RepositoryProvider
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** The rewards page and the events page against the server in stubs/. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WelfarePageTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /**
     * Signs out after each test so the next starts signed out.
     */
    @After
    fun signOutAfter() = signOut()

    /** Checking in keeps the button checked in; a finished task's reward is claimed into the balance and the bonus log. */
    @Test
    fun aCheckInStaysCheckedInAndItsTaskRewardIsClaimedIntoTheBalance() {
        signIn()
        val page = Robolectric.buildActivity(WelfareActivity::class.java).setup().get()
        // A lambda, so every wait reads the current decor view rather than one captured once.
        val root = { page.window.decorView }
        Screens.waitFor(root) { "Check in now" in it }
        Screens.tap(root(), "Check in now")
        val checkedIn = Screens.waitFor(root) { "Checked in" in it }
        assertTrue(checkedIn.toString(), "Checked in" in checkedIn && "Check in now" !in checkedIn)
        val list = page.findViewById<androidx.recyclerview.widget.RecyclerView>(app.R.id.benefits_list_view)
        // Scrolls at most 20 times by 200 pixels, up to 4000 pixels, until a Claim button has been
        // laid out; each idle lets the list bind the new rows.
        for (step in 0 until 20) {
            if (Screens.find(root(), "Claim") != null) break
            list.scrollBy(0, 200)
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        // If the check-in's success dialog is still up, it is closed before the claim;
        // dismissAllowingStateLoss skips the saved-state check.
        page.supportFragmentManager.fragments.filterIsInstance<WelfareFragment>().first()
            .childFragmentManager.findFragmentByTag("SignSuccessDialog")?.let {
                (it as androidx.fragment.app.DialogFragment).dismissAllowingStateLoss()
            }

        Screens.tap(root(), "Claim")
        // The claim is done once no Claim text is left.
        Screens.waitFor(root) { "Claim" !in it }
        // The balance is read straight from the server's API, not from the page.
        val balance = RepositoryProvider.coreStore.network.api.getBalance().subscribeOn(Schedulers.io()).blockingGet()
        // 10 for the first check-in day plus 30 for the task gives 40.
        assertEquals("day 1's check-in and the first task's reward (one-time: signed in)", 10 + 30, balance.freeBalance)

        // The bonus log lists the newest grant first, once, with its amount and the balance above it.
        val log = Robolectric.buildActivity(app.ui.payment.premium.PremiumActivity::class.java).setup().get()
        // Waits for both the grant and the resulting balance of 40 to show.
        val rows = Screens.waitFor({ log.window.decorView }) { "+30" in it && "40" in it }
        assertEquals(rows.toString(), 1, rows.count { it == "+30" })
        assertTrue(rows.toString(), "40" in rows)
    }

    /** Every event the server gives is listed once (the last ones after load-more, which ends there); a tap on a web link opens the browser. */
    @Test
    fun theEventsPageListsEveryEventAndATapOpensItsLink() {
        val page = Robolectric.buildActivity(ActCenterActivity::class.java).setup().get()
        val list = page.findViewById<androidx.recyclerview.widget.RecyclerView>(app.R.id.act_center_list_view)
        Screens.waitFor({ page.window.decorView }) { "Spring reading festival" in it }
        // Titles come from the adapter's data rather than from the views, so rows scrolled off
        // screen still count.
        val titles = { (list.adapter as app.ui.actcenter.ActCenterAdapter).data.map { it.title } }
        // Each pass scrolls 300 pixels to reach the list's end and trigger the next load-more,
        // until 23 events are held.
        app.ui.waitUntil { list.scrollBy(0, 300); titles().size >= 23 } // each load-more its own answer
        assertEquals(titles().toString(), 23, titles().size)
        var row = Screens.find(list, "Reader community")!!
        // Climbs from the matched text up to the row that is the list's direct child, so the tap
        // hits the row itself.
        while (row.parent !== list) row = row.parent as View
        val r = Rect().also { row.getGlobalVisibleRect(it) }
        val at = SystemClock.uptimeMillis()
        // A down and an up at the row's centre with the same down time make one tap; the 200 ms
        // idle after each lets the click handlers run.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            page.window.decorView.dispatchTouchEvent(
                MotionEvent.obtain(at, SystemClock.uptimeMillis(), action, r.exactCenterX(), r.exactCenterY(), 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }

        val started = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The row's link opens as a VIEW intent with the event's URL.
        assertEquals("https://forum.reader.example/", started.dataString)
    }
}
