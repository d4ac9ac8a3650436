/*
 * Tests CommentActivity against TestServer. Comments are set up through the comment repository on
 * an io thread, blocking until the server has them, and then the screen is launched with a book_id
 * extra. Results are read back through the same repository, so a like, a new comment and the
 * paging order are proven at the server as well as on screen. tap() sends a real down and up pair
 * of touch events, and row() finds such children by text inside the pager. Tests sign in first and
 * end signed out, and the paused main looper is advanced with idle or idleFor.
 */
package app.ui.comment

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.R
import app.TestServer
import app.ui.Screens
import app.ui.screen
import app.ui.signIn
import app.ui.signOut
import app.ui.texts
import app.ui.waitUntil
import com.chad.library.adapter.base.BaseQuickAdapter
import comment.model.CommentInfo
import com.evbetor.app.injection.RepositoryProvider
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** All comments (CommentActivity): its tabs and list, liking, reporting and writing a comment. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CommentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /**
     * Runs after every test, so the next test starts signed out.
     */
    @After
    fun signOutAfter() = signOut()

    /**
     * A getter, so the repository is fetched from RepositoryProvider on every use rather than kept
     * in a field.
     */
    private val repository get() = RepositoryProvider.provideCommentRepository()

    /**
     * Wraps launch for tests that never need to recreate the screen.
     */
    private fun open(bookId: Int): CommentActivity = launch(bookId).get()

    /** The comment screen's controller, to turn it. */
    private fun launch(bookId: Int) = Robolectric.buildActivity(CommentActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CommentActivity::class.java).putExtra("book_id", bookId)).setup()

    /** A finger's tap on [view] (a list row's child: the list's item-child listener takes it), sent to its window. */
    private fun tap(view: View) {
        // The view's visible rectangle in window coordinates; its centre is where both events
        // land.
        val r = android.graphics.Rect().also { view.getGlobalVisibleRect(it) }
        // Both events share this downTime, which makes them one gesture.
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The up event's time is 50 ms after the down, matching the 50 ms the looper was just
        // advanced.
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0))
        // The 500 ms lets the click handling, and anything it posts, run before the caller checks
        // the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** The first view of the first tab's list that shows [text]. */
    private fun row(comments: CommentActivity, text: String) =
        ArrayList<View>().also { comments.findViewById<View>(R.id.comment_all_pager).findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

    @Test
    fun theListsShowEachCommentOnceAndALikeAndAReportReachTheServer() {
        signIn()
        repository.sendComments(1002, "The forge scenes burn bright", 0, null, 0, 1).subscribeOn(Schedulers.io()).blockingGet()
        val comments = open(1002)
        // Two copies of the text count as correct: the comment is expected to show once in each
        // list of the pager.
        assertTrue(waitUntil { screen(comments).count { it == "The forge scenes burn bright" } == 2 })
        waitUntil(2) { false } // a page asked for twice would show its comment twice
        // The count must still be two after the wait, so no page was added twice.
        assertEquals(screen(comments).toString(), 2, screen(comments).count { it == "The forge scenes burn bright" })
        // row() returns the first "Like" found in the pager, which is the only comment's like.
        tap(row(comments, "Like"))
        // single() fails unless the recommend list for book 1002 holds exactly one comment. That
        // comment must then show one like at the server.
        assertTrue(waitUntil { repository.listRecommendComments(1002, 0).subscribeOn(Schedulers.io()).blockingGet().single().giveDiggs == 1 })
        tap(row(comments, "Report"))
        // The report dialog is the latest one shown. A type is picked before submitting.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RadioButton>(R.id.comment_report_type1).performClick()
        dialog.findViewById<View>(R.id.btn_report).performClick()
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "Thanks, we will review this comment" })
    }

    @Test
    fun theCommentScreenWritesACommentAndRefusesAnEmptyOrSpamOne() {
        signIn()
        // other tests of this JVM may have commented on the book before
        val before = repository.listLatestComments(1004, 0, null, 1, null).subscribeOn(Schedulers.io()).blockingGet().map { it.content }
        val comments = open(1004)
        Screens.tap(comments.window.decorView, "Write a comment")
        // Lets the comment dialog, which was started by the tap, show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val input = dialog.findViewById<EditText>(R.id.edt_input)
        val send = dialog.findViewById<View>(R.id.dialog_comment_send)
        send.performClick() // empty: nothing is sent
        Thread.sleep(500)
        // A string of one repeated digit, which is refused with the community-rules toast while
        // the dialog stays open.
        input.setText("2222222")
        send.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("Your comment does not meet the community rules", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        Thread.sleep(500)
        input.setText("A mystery with real clocks in it")
        send.performClick()
        assertTrue(waitUntil { !dialog.isShowing })
        assertEquals("Comment posted", ShadowToast.getTextOfLatestToast())
        val posted = repository.listLatestComments(1004, 0, null, 1, null).subscribeOn(Schedulers.io()).blockingGet()
        // Subtracting the earlier contents leaves only what this test added. It must be exactly
        // the one valid comment, so neither the empty send nor the refused text reached that list.
        assertEquals(listOf("A mystery with real clocks in it"), posted.map { it.content } - before.toSet())
    }

    @Test
    fun eachTabListsItsOrderAndPagesByOffsetUntilTheServerHasNoMore() {
        signIn()
        val notes = (1..16).map { "Kepler log entry $it" } // one more than the server's page of 15
        notes.forEach { repository.sendComments(1005, it, 0, null, 0, 1).subscribeOn(Schedulers.io()).blockingGet() }
        // With 16 comments and pages of 15, offset 15 returns a page of one. Latest lists newest
        // first, so that one comment is the oldest, "Kepler log entry 1".
        val oldest = repository.listLatestComments(1005, 15, null, null, null).subscribeOn(Schedulers.io()).blockingGet().single()
        repository.voteComment(oldest.id, true).subscribeOn(Schedulers.io()).blockingGet() // a like puts it first on Top
        val controller = launch(1005)
        // turned once its first pages show, the screen lists them anew, each comment once
        assertTrue(waitUntil { screen(controller.get()).any { it.startsWith("Kepler log entry") } })
        // The screen is turned only after its first pages have shown, so the lists are rebuilt
        // while data is already there.
        controller.recreate()
        val comments = controller.get()
        Screens.tap(comments.window.decorView, "Latest")
        // Tapping "Latest" moves the pager to its second item, index 1.
        assertEquals(1, comments.findViewById<ViewPager>(R.id.comment_all_pager).currentItem)
        // Sorting by the "type" argument puts Top at index 0 and Latest at index 1, which is the
        // order the checks below rely on.
        val lists = comments.supportFragmentManager.fragments.filterIsInstance<CommentFragment>().single().childFragmentManager.fragments
            .filterIsInstance<CommentListFragment>().sortedBy { it.requireArguments().getInt("type") }.map { it.requireView().findViewById<RecyclerView>(R.id.comment_list_view) }
        // Each list is scrolled by 2000 px per try until its "No more data" footer shows, which
        // means both of its pages have loaded.
        for (list in lists) assertTrue(waitUntil { list.scrollBy(0, 2000); texts(list).contains("No more data") })
        @Suppress("UNCHECKED_CAST")
        val shown = lists.map { list -> (list.adapter as BaseQuickAdapter<CommentInfo, *>).data.map { it.commentContent } }
        // The liked oldest entry leads the Top list.
        assertEquals(notes.first(), shown[0].first())
        assertEquals(notes.sorted(), shown[0].sorted()) // each comment once, from both pages
        // Latest holds all 16 entries once each, newest first: entry 16 down to entry 1.
        assertEquals(notes.reversed(), shown[1])
    }
}
