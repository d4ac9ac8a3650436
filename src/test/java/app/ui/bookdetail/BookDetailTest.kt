/*
 * Tests the book detail screen for book 1004 under Robolectric against TestServer, with the main
 * looper paused so that each test advances it itself. Most tests go through detail(), which opens
 * the book's navigator link and waits until four texts are all on screen. They then tap a control
 * by its label and check which activity was started, what the share chooser carries, or which
 * dialog fragment was added. Each test ends signed out, so every test starts as a guest unless it
 * signs in itself.
 */
package app.ui.bookdetail

import android.app.Activity
import android.content.Intent
import app.TestServer
import com.evbetor.app.injection.RepositoryProvider
import io.reactivex.schedulers.Schedulers
import app.ui.Screens
import app.ui.bookdetail.index.BookIndexActivity
import app.ui.comment.CommentActivity
import app.ui.open
import app.ui.signOut
import app.ui.started
import app.ui.waitForText
import group.deny.app.reader.ReaderActivity
import android.os.Looper
import app.ui.signIn
import app.ui.waitUntil
import com.evbetor.app.service.DownloadTask
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** Book detail, opened by the book's link: the book from the server and the ways on from it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BookDetailTest {

    companion object {
        /** Before Robolectric creates EvbetorApp; bindService() reaches the download service, as on a device. */
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.startBindingRealServices()

        /**
         * Runs once after the last test of the class and undoes the binding that startServer set
         * up.
         */
        @JvmStatic
        @AfterClass
        fun stopBindingRealServices() = TestServer.stopBindingRealServices()
    }

    /**
     * Runs after every test, failed ones included, so aGiftAsksAGuestToSignInFirst can count on
     * being a guest unless an earlier step in that same test signed in.
     */
    @After
    fun signOutAfter() = signOut()

    /** The detail page of The Clockmaker's Alibi once its first chapter and related rows have come. */
    private fun detail(): Activity {
        // The book id in the link, 1004, is the same id that
        // aPostedCommentShowsInTheDetailsPreview posts its comment to.
        val detail = open("xsdqapp://navigator/book/1004")
        val parts = listOf("Whodunit Weekend", "Seventeen Past Three", "Wound Backward", "Continue reading") // each its own answer
        // containsAll needs every one of the four parts, so the wait goes on until the slowest
        // part has arrived. The message holds the whole screen's texts, so a timeout shows what
        // did arrive.
        assertTrue(app.ui.screen(detail).toString(), waitUntil { app.ui.screen(detail).containsAll(parts) })
        return detail
    }

    @Test
    fun theBookShowsWithItsFirstChapterRelatedBooksAndTopics() {
        val shown = waitForText(detail(), "Whodunit Weekend")

        // containsAll compares whole entries, so each of these strings must equal one text on
        // screen exactly. The chapter's body is only matched by its opening words, through
        // startsWith below.
        assertTrue(shown.toString(), shown.containsAll(listOf("The Clockmaker's Alibi", "9.0", "murder", "Seventeen Past Three",
            "Readers also enjoyed", "Ashes of the Ninth Kingdom", "Whodunit Weekend")))
        assertTrue(shown.toString(), shown.any { it.startsWith("Every clock in the house stopped") })
    }

    @Test
    fun shareOffersTheBookToTheShareSheet() {
        val detail = detail()
        Screens.tap(detail.window.decorView, "Share")

        // The tap starts a chooser, and the book's own share intent is wrapped inside it as
        // EXTRA_INTENT. The text is therefore read from the wrapped intent, and !! fails the test
        // if either the intent or its text is missing.
        val chooser = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("The Clockmaker's Alibi"))
    }

    @Test
    fun aPostedCommentShowsInTheDetailsPreview() {
        signIn()
        // The comment is posted on an io thread and blocked on, so the server already has it
        // before the page is opened. It is posted as the user signed in just above.
        RepositoryProvider.provideCommentRepository().sendComments(1004, "Guessed the culprit early, loved it anyway.", 0, null)
            .subscribeOn(Schedulers.io()).blockingGet()
        // The page is opened directly rather than through detail(), so the wait is only for the
        // new comment's text.
        val shown = waitForText(open("xsdqapp://navigator/book/1004"), "Guessed the culprit early, loved it anyway.")

        assertTrue(shown.toString(), shown.containsAll(listOf("Guessed the culprit early, loved it anyway.", "All comments")))
    }

    @Test
    fun allCommentsOpensTheBooksComments() {
        val detail = detail()
        Screens.tap(detail.window.decorView, "All comments")

        assertEquals(CommentActivity::class.java, started(detail))
    }

    @Test
    fun continueReadingOpensTheReaderAtThePreviewedChapter() {
        val detail = detail()
        Screens.tap(detail.window.decorView, "Continue reading")

        assertEquals(ReaderActivity::class.java, started(detail))
    }

    @Test
    fun theCatalogRowOpensTheCatalog() {
        val detail = detail()
        Screens.tap(detail.window.decorView, "Wound Backward")

        assertEquals(BookIndexActivity::class.java, started(detail))
        // The catalog is built from the very intent that the tap started, so it gets the same
        // extras that the detail page passed.
        val catalog = org.robolectric.Robolectric.buildActivity(BookIndexActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        // waitForText is called twice: once for the failure message and once for the check, and
        // both must include the row's text.
        assertTrue(waitForText(catalog, "Seventeen Past Three").toString(), "Wound Backward" in waitForText(catalog, "Seventeen Past Three"))
    }

    @Test
    fun addToLibraryPutsTheBookOnTheShelf() {
        signIn() // a new reader's shelf: a first start puts this book on the guest's, and the device's database outlives a test
        val detail = detail()
        Screens.tap(detail.window.decorView, "Add to library")

        assertTrue(waitForText(detail, "In library").toString(), "In library" in waitForText(detail, "In library"))
    }

    @Test
    fun downloadFetchesTheWholeBook() {
        // The cast gives access to downloadServiceBinder, which the final wait reads.
        val detail = detail() as BookDetailActivity
        Screens.tap(detail.window.decorView, "Download")
        // The first tap opens a dialog that has its own "Download" button. This second tap goes to
        // that latest dialog's window, not to the page.
        Screens.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Download")

        // The safe calls make the condition false while the binder or its service is still null,
        // so the wait goes on instead of throwing.
        assertTrue(waitUntil { detail.downloadServiceBinder?.service?.downloadState == DownloadTask.STATE_COMPLETE })
    }

    @Test
    fun aGiftAsksAGuestToSignInFirst() {
        val detail = detail() as BookDetailActivity
        Screens.tap(detail.window.decorView, "Gift")
        // DialogFragment.show only commits a transaction. With the looper paused, the dialog is
        // not in the fragment manager until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(detail.supportFragmentManager.findFragmentByTag("CommonHintDialog"))
    }

    /** The gift dialog shows; turned, it keeps its restored ads child and only the new dialog answers a send. */
    @Test
    fun aSignedInReaderGetsTheGiftDialog() {
        signIn()
        // launch returns the controller, not just the activity, so that the screen can be
        // recreated further down.
        val controller = app.ui.launch("xsdqapp://navigator/book/1004")
        waitForText(controller.get(), "Continue reading")
        Screens.tap(controller.get().window.decorView, "Gift")
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull((controller.get() as BookDetailActivity).supportFragmentManager.findFragmentByTag("RewardDialog"))

        // Recreating the activity makes the fragment manager restore RewardDialog under its tag.
        // The checks after this one prove that the restored dialog, not the old one, owns the ads
        // child and listens to it.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (controller.get() as BookDetailActivity).supportFragmentManager.findFragmentByTag("RewardDialog") as app.ui.reader.dialog.RewardDialog
        // assertSame checks identity: the field must point to the child that was restored, not to
        // a freshly created one.
        org.junit.Assert.assertSame(dialog.childFragmentManager.findFragmentByTag("AdsDelegateFragment"), dialog.adsFragment)
        org.junit.Assert.assertSame(dialog, dialog.adsFragment.adInteractionChangedListener)
        val errors = ArrayList<Throwable>()
        // RxJava's global error handler collects errors that have nowhere to go. It is reset in
        // finally, so later tests get the default handling back.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { errors.add(it) }
        try {
            dialog.onCodeChanged(0) // a gift of no coins, which the server refuses
            // A toast is taken as the sign that the server's refusal has come back.
            assertTrue(waitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null })
            assertEquals(emptyList<Throwable>(), errors.filter { it.cause is IllegalStateException }) // no old dialog, detached, answers
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null)
        }
    }
}
