/*
 * Robolectric tests of the shelf tab's book sheet, the offline manager and the reading history,
 * run against the test server with the app's real services bound for the whole class. Each test
 * signs in, then seeds book 1005 with a read log at chapter 100502 through the bookshelf
 * repository, blocking until that is stored. Only then is MainActivity built and a tab shown. The
 * shelf tests reach the sheet through sheetOf, which fakes a long press on the book's row. The
 * history test taps through the Me tab instead.
 */
package app.ui.readlog

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import app.TestServer
import app.ui.MainActivity
import app.ui.Screens
import app.ui.screen
import app.ui.signIn
import app.ui.signOut
import app.ui.started
import app.ui.waitForText
import app.ui.waitUntil
import com.elritix.data.cache.CacheClient
import com.evbetor.app.injection.RepositoryProvider
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.AfterClass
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
import java.time.Duration

/** The shelf tab's long-press book sheet and the offline manager it leads to; the Me tab's reading history. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ShelfTest {

    companion object {
        /** Before Robolectric creates EvbetorApp; bindService() reaches the download service, as on a device. */
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.startBindingRealServices()

        /**
         * Pairs with startBindingRealServices and runs once, after the last test of this class.
         */
        @JvmStatic
        @AfterClass
        fun stopBindingRealServices() = TestServer.stopBindingRealServices()
    }

    /**
     * Runs after every test, pass or fail, since each test here signs in.
     */
    @After
    fun signOutAfter() = signOut()

    /** The shelf tab with Signal From Kepler Station read to its second chapter (as the reader keeps it), long-pressed: its book sheet shows. */
    private fun sheetOf(): MainActivity {
        val title = "Signal From Kepler Station"
        signIn()
        val books = RepositoryProvider.provideBookshelfRepository()
        // The book is fetched before its read log is saved, and blockingAwait holds the test until
        // both are done, so the shelf already has the book at "Course Correction" when
        // MainActivity loads it.
        books.getBook(1005).ignoreElement().andThen(books.saveReadLog(1005, 100502, "Course Correction", 0)).subscribeOn(Schedulers.io()).blockingAwait()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.showTab(MainActivity.TAB_BOOKSHELF)
        waitForText(main, title)
        val row = Screens.find(main.window.decorView, title)!!
        // Climbs from the title's view to the enclosing RecyclerView, which is where the touch
        // events are sent.
        val list = generateSequence(row) { it.parent as? View }.first { it is RecyclerView }
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        val from = IntArray(2).also { list.getLocationInWindow(it) }
        // The row's centre in the list's own coordinates, for example a row at window y 300 with
        // height 100 in a list at window y 200 gives y = 300 - 200 + 50 = 150.
        val x = (at[0] - from[0] + row.width / 2).toFloat()
        val y = (at[1] - from[1] + row.height / 2).toFloat()
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // With the looper paused, time only moves here. Moving it past the long-press timeout lets
        // the long-press fire before ACTION_UP arrives. Without this step the gesture would be a
        // plain tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        // ACTION_UP keeps the DOWN event's down time, so the list reads both as one gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen(main).toString(), ShadowDialog.getLatestDialog() is BookInfoDialog && "Last read: Course Correction" in screen(main))
        return main
    }

    @Test
    fun theSheetsRemoveRowTakesTheBookOffTheShelf() {
        val main = sheetOf()
        Screens.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Remove from library")

        // Removal goes through the repository in the background, so the test polls rather than
        // checking at once.
        assertTrue(screen(main).toString(), waitUntil { "Signal From Kepler Station" !in screen(main) })
    }

    @Test
    fun theSheetsReadNowRowKeepsTheBookOfflineAndTheOfflineManagerDownloadsIt() {
        val main = sheetOf()
        Screens.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Read now")
        assertEquals(BookOfflineActivity::class.java, started(main))

        val offline = Robolectric.buildActivity(BookOfflineActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // its two free chapters come down and are kept on the device, where the reader looks first
        assertTrue(screen(offline).toString(), waitUntil { "Signal From Kepler Station\n2 chapters" in screen(offline) })
        // Requires exactly the two chapter ids as string keys, so one more or one fewer kept
        // chapter fails.
        assertEquals(setOf("100501", "100502"), CacheClient.chapterStore(1005).allKeys()!!.toSet())
    }

    @Test
    fun readingHistoryFromTheMeTabListsTheReadBookAtItsChapterAndOpensItInTheReader() {
        signIn()
        val books = RepositoryProvider.provideBookshelfRepository()
        books.getBook(1005).ignoreElement().andThen(books.saveReadLog(1005, 100502, "Course Correction", 0)).subscribeOn(Schedulers.io()).blockingAwait()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.showTab(MainActivity.TAB_MINE)
        waitForText(main, "Reading history")
        Screens.tap(main.window.decorView, "Reading history")
        // Builds whichever activity class the tap started, from the intent it started it with.
        val history = Robolectric.buildActivity(started(main)!!, shadowOf(main).nextStartedActivity).setup().get()

        val shown = waitForText(history, "Read to: Course Correction")
        assertTrue(shown.toString(), shown.containsAll(listOf("Signal From Kepler Station", "Read to: Course Correction")))
        Screens.tap(history.window.decorView, "Signal From Kepler Station")
        // The history row opens the reader directly.
        assertEquals(group.deny.app.reader.ReaderActivity::class.java, started(history))
    }
}
