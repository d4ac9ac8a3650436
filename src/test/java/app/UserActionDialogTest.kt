/*
 * Opens pages and checks that the server's pop-ups appear there: on entering the ranking page, on
 * leaving it, on named data requests, and on returning from the background. The looper is paused,
 * so nextDialog advances the main looper in steps and polls for a newly shown dialog. Show times
 * are cleared before each test so pop-ups that show once can show again. texts() reads a dialog's
 * visible strings for the assertions.
 */
package app

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.MainActivity
import app.view.manager.ActionDetailDialog
import app.view.manager.ActionDetailType4Dialog
import app.view.manager.DialogType6
import app.view.manager.UserActionDialog
import com.facebook.appevents.k_2
import dmw.xsdq.app.ui.ranking.RankingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The server's operation pop-ups show on the pages it names, on entering, leaving and coming back. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class UserActionDialogTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /** The show times outlive a test, and other pages' tests show some of these pop-ups, which show once. */
    @org.junit.Before
    fun clearShowTimes() = io.reactivex.Completable.fromAction {
        // Runs on the io scheduler while the test thread blocks until it completes, so the clear
        // is finished before any activity starts.
        com.elritix.data.useraction.UserActionClearer(com.evbetor.app.injection.RepositoryProvider.userActionStore).clearShowTimes(true)
    }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingAwait()

    /**
     * Depth-first walk that appends every non-empty TextView text, nested ones included, to one
     * shared list.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.text.isNotEmpty()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /** The next dialog to show, once the pop-up data and the page's details have come. */
    private fun nextDialog(action: () -> Unit): Dialog {
        // Snapshot of the dialogs already shown, so a dialog from an earlier step is never
        // returned as the new one.
        val before = ShadowDialog.getShownDialogs().toSet()
        action()
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            // Each pass advances the paused main looper by 100 ms and runs what falls due. The 50
            // ms real sleep lets background work such as network replies progress. After 15 s of
            // real time the step fails.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // A dialog shown and dismissed again between polls is skipped, because it must still
            // be showing.
            ShadowDialog.getShownDialogs().firstOrNull { it !in before && it.isShowing }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no pop-up")
    }

    @Test
    fun eachTypeShowsOnThePageTheServerNames() {
        // lateinit because the controller is only assigned inside the lambda that nextDialog runs.
        lateinit var controller: ActivityController<RankingActivity>
        // the ranking page (a tab-like fragment names it)
        val ranking = nextDialog { controller = Robolectric.buildActivity(RankingActivity::class.java).setup() }
        val activity = controller.get()
        assertEquals(0, (ranking as UserActionDialog).type)
        assertTrue("Ranking week" in texts(ranking.window!!.decorView))
        ranking.dismiss()

        // leaving it
        val exit = nextDialog { @Suppress("DEPRECATION") activity.onBackPressed() }
        assertTrue(exit is ActionDetailType4Dialog)
        // drawn: a finger on a book row opens its book, on Cancel closes the pop-up
        app.ui.Screens.touch(exit.window!!.decorView, "Ashes of the Ninth Kingdom")
        // The touch on the book row has to start BookDetailActivity with book_id "1002".
        val book = shadowOf(activity).nextStartedActivity
        assertEquals(app.ui.bookdetail.BookDetailActivity::class.java.name, book?.component?.className)
        assertEquals("1002", book.getStringExtra("book_id"))
        app.ui.Screens.touch(exit.window!!.decorView, "Cancel")
        assertFalse(exit.isShowing)

        // Each named data request brings its own pop-up type: "genre-2" gives 1 and "discount"
        // gives 2.
        assertEquals(1, (nextDialog { activity.ensureApplicationData("genre-2") } as UserActionDialog).type)
        assertEquals(2, (nextDialog { activity.ensureApplicationData("discount") } as UserActionDialog).type)
        val done = nextDialog { activity.ensureApplicationData("done") }
        // For "done", the pop-up is a DialogType6 fragment added under that tag, and its dialog is
        // the one found.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("DialogType6") is DialogType6)
        assertTrue("Finished stories" in texts(done.window!!.decorView))

        // back to the app after a while in the background
        val welcome = nextDialog {
            // Pausing, stopping, waiting 150 ms of real time and then restarting is what counts
            // here as coming back from the background.
            controller.pause().stop()
            Thread.sleep(150)
            controller.restart().resume()
        }
        assertTrue(welcome is ActionDetailDialog)
        assertTrue("Welcome back" in texts(welcome.window!!.decorView))
    }

    @Test
    fun theHomeScreensTabsLoadThePopUps() {
        // Cleared first, so the loop below waits for a value set after MainActivity starts, not
        // one left by an earlier test.
        k_2.a = null
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val end = System.currentTimeMillis() + 15_000
        while (k_2.a == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // The loaded pages must include both "ranking" and "APP".
        assertTrue(k_2.a!!.pages.keys.containsAll(listOf("ranking", "APP")))
    }
}
