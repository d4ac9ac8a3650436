/*
 * Makes real purchases through the repositories against the test server, then opens the unlock
 * log, a book's chapter log with one of its batches, and the gift log. The main looper is paused,
 * so each check waits for its text to appear.
 */
package dmw.xsdq.app.ui.accountcenter.record

import android.content.Intent
import app.TestServer
import app.ui.signOut
import app.ui.screen
import app.ui.signIn
import app.ui.waitForText
import com.evbetor.app.injection.RepositoryProvider
import app.ui.Screens
import app.ui.texts
import app.ui.waitUntil
import dmw.xsdq.app.ui.accountcenter.record.subscribe.BatchSubscribeLogFragment
import dmw.xsdq.app.ui.accountcenter.record.subscribe.SubscribeRecordActivity
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

/** The unlock log, a book's chapter log with its batches' logs and the spending (gift) log, after real purchases. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RecordTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()

        /**
         * The title of book 1001, which the unlock and gift logs are expected to show.
         */
        const val BOOK = "The Lighthouse Keeper's Daughter"
    }

    /** The device's database outlives a test: the next one starts signed out. */
    @After
    fun signOutAfter() = signOut()

    @Test
    fun twoBoughtChaptersAndAGiftShowInTheirLogs() {
        signIn("Ada")
        // 100 bonus coins from a reward code, two paid chapters of book 1001 (one batch each) and a gift of 10
        RepositoryProvider.provideHomeRepository().exchangeRewardCode("WELCOME100").subscribeOn(Schedulers.io()).blockingGet()
        val books = RepositoryProvider.provideBookRepository()
        // Each chapter is bought in its own call, so the server records two batches and one
        // batch's log can be told apart from the other.
        for (chapter in intArrayOf(100103, 100104)) books.subscribeChapters(1001, intArrayOf(chapter)).subscribeOn(Schedulers.io()).blockingAwait()
        books.coreStore.api.bookApi.rewardBook(1001, 10).subscribeOn(Schedulers.io()).blockingGet()

        val unlocked = Robolectric.buildActivity(SubscribeRecordActivity::class.java).setup().get()
        // waitForText waits for the book's title; the screen must also read "2 chapters", one per
        // purchase call.
        assertTrue(waitForText(unlocked, BOOK).toString(), "2 chapters" in screen(unlocked))

        val context = RuntimeEnvironment.getApplication()
        val chapters = Robolectric.buildActivity(RecordActivity::class.java,
            Intent(context, RecordActivity::class.java).putExtra("recordType", 3).putExtra("bookId", "1001")).setup().get()
        val chapterRows = waitForText(chapters, "Storm Warning")
        assertTrue(chapterRows.toString(), "The Box of Letters" in chapterRows && "Storm Warning" in chapterRows)
        // a batch's row opens the log of that batch alone
        Screens.touch(chapters.window.decorView, "Storm Warning")
        // Re-read on each call because the batch fragment is added asynchronously; before it
        // appears, or if the last fragment is another type, it yields an empty list.
        val batch = { (chapters.supportFragmentManager.fragments.last() as? BatchSubscribeLogFragment)?.view?.let { texts(it) }.orEmpty() }
        assertTrue(batch().toString(), waitUntil { "Storm Warning" in batch() })
        // The other batch's chapter must be absent, showing the log is filtered to the touched
        // batch.
        assertFalse(batch().toString(), "The Box of Letters" in batch())

        val gifts = Robolectric.buildActivity(RecordActivity::class.java,
            Intent(context, RecordActivity::class.java).putExtra("recordType", 2)).setup().get()
        // Opened with recordType 2 and no book id, the activity must show the gift as "Rewarded"
        // followed by the book's title.
        assertTrue(waitForText(gifts, "Rewarded $BOOK").toString(), "Rewarded $BOOK" in screen(gifts))
    }
}
