/*
 * Drives the reader screen under Robolectric with the main looper paused, against a test server
 * that is started once for the class. Every test opens a reader through open, then moves it
 * forward with frame, tap and waitUntil polling until the expected chapter is laid out or the
 * expected text is on screen, since posted main-thread work runs only when the looper is idled.
 * Tests that need an account call signIn first, and signOutAfter returns the next test to a guest.
 * Server and database state (balance, unlocks, favourites, comments) is read back with blocking
 * calls on the io scheduler, so the paused main looper is never needed for those reads.
 */
package group.deny.app.reader

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GravityCompat
import org.robolectric.RuntimeEnvironment
import app.TestServer
import app.ui.Screens
import app.ui.screen
import app.ui.signIn
import app.ui.signOut
import app.ui.texts
import app.ui.waitUntil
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
import textlayout.TextPage
import java.time.Duration

/** The reader: the page's text, page turns, the menu's catalog and settings, locked chapters. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ReaderTest {

    /**
     * Runs once before any test, so all tests share one server and whatever state earlier tests
     * left on it.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /**
     * Runs after every test so that a signed-in account never carries over into the next test.
     */
    @After
    fun signOutAfter() = signOut()

    /** The reader on [chapterId] of [bookId] (0: where the reader starts), as the detail's "Start reading" opens it. */
    private fun open(bookId: Int, chapterId: Int = 0): ReaderActivity {
        // Both ids go in as strings, under the "book_id" and "chapter_id" extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), ReaderActivity::class.java)
            .putExtra("book_id", "$bookId").putExtra("chapter_id", "$chapterId")
        // setup() takes the activity through create, start and resume, so the reader comes back
        // already shown; work it posts still waits for the looper to be idled.
        return Robolectric.buildActivity(ReaderActivity::class.java, intent).setup().get()
    }

    /**
     * Only a chapter that has this title and is also laid out counts, because its pages are empty
     * until layout. Each poll runs a frame, so loading and layout keep moving while the test
     * waits. Fails with "chapter <title>" if waitUntil gives up.
     */
    private fun waitForChapter(reader: ReaderActivity, title: String) =
        assertTrue("chapter $title", waitUntil { frame(reader); reader.pageView.currentChapter?.let { it.title == title && it.isLayouted } == true })

    /** The words of the page shown, as drawn. */
    private fun pageText(reader: ReaderActivity): String {
        // Reads the page at the chapter's pageIndex; the cast throws if that page is not a
        // TextPage.
        val chapter = reader.pageView.currentChapter!!
        val page = chapter.pages[chapter.pageIndex] as TextPage
        // Words are cut from the chapter text by offset and length and joined with nothing between
        // them, so spaces inside a line come from the text itself; each line is trimmed and the
        // lines are joined with single spaces.
        return page.lines.joinToString(" ") { line ->
            line.words.joinToString("") { chapter.text.substring(it.offsetInText, it.offsetInText + it.length) }.trim()
        }
    }

    /** One frame: the drawer's slide moves on as a drawn frame moves it. */
    private fun frame(reader: ReaderActivity) {
        // Each computeScroll moves a scroller one step, as a drawn frame would, and the 300 ms of
        // looper time then runs the callbacks and animation steps posted meanwhile.
        reader.readerDrawer.computeScroll()
        reader.pageView.computeScroll()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** The menu's Contents: the catalog drawer opens and lists the chapters. */
    private fun openCatalog(reader: ReaderActivity) {
        // A tap in the centre opens the menu, and menuState 1 confirms it is open before Contents
        // is tapped.
        tap(reader.pageView, 0.5f, 0.5f)
        assertEquals(1, reader.controllerView.menuState)
        Screens.tap(reader.controllerView, "Contents")
        assertTrue(waitUntil { frame(reader); reader.readerDrawer.isDrawerOpen(GravityCompat.START) })
        // "Storm Warning" is a chapter title of book 1001, so seeing it means the catalog rows are
        // filled; the result is not asserted.
        waitUntil { screen(reader).contains("Storm Warning") }
    }

    /** Taps the catalog row of [title]. */
    private fun tapCatalogRow(reader: ReaderActivity, title: String) {
        // The row's position is the chapter's index in the adapter's list, and the click goes
        // through the list's item-click path as a finger's tap would.
        val row = reader.indexAdapter.chapters.indexOfFirst { it.name == title }
        reader.indexView.performItemClick(reader.indexView, row, row.toLong())
    }

    /** A finger's tap on [view] at ([x], [y]) of its size. */
    private fun tap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        // Coordinates are fractions of the view's size: 0.9, 0.5 on a view 1080 by 1920 lands at
        // 972, 960. The up event comes 50 ms after the down at the same point, so the pair is read
        // as a tap and not a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, view.width * x, view.height * y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, view.width * x, view.height * y, 0))
        // A second of looper time lets the click and any page-turn animation finish before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
    }

    @Test
    fun theChaptersTextShowsAndTapsTurnToTheNextChapter() {
        val reader = open(1001)
        waitForChapter(reader, "The Ferry")
        // A GONE status layout means no loading or error state covers the page.
        assertEquals(View.GONE, reader.statusLayout.visibility)
        // The page text is also the failure message, so a failing run shows what was drawn.
        assertTrue(pageText(reader), pageText(reader).startsWith("The ferry smelled of diesel and wet rope"))
        // The chapter is one page: taps on the right turn to the next chapter once it is loaded.
        waitUntil {
            // Taps only while The Ferry is still shown: the next chapter may not have loaded yet,
            // so early taps can do nothing, and tapping stops once the chapter changes.
            if (reader.pageView.currentChapter?.title == "The Ferry") tap(reader.pageView, 0.9f, 0.5f)
            frame(reader)
            reader.pageView.currentChapter?.title != "The Ferry"
        }
        waitForChapter(reader, "A Stranger at the Door")
        assertTrue(pageText(reader), pageText(reader).startsWith("There was a light in the kitchen window."))
        // The menu's page indicator names the chapter turned into.
        tap(reader.pageView, 0.5f, 0.5f)
        assertTrue(texts(reader.controllerView).toString(), texts(reader.controllerView).contains("A Stranger at the Door"))
    }

    /** The top quarter of the page, its middle too, turns back: here to the chapter before. */
    @Test
    fun aTapAtTheTopOfThePageTurnsBack() {
        // 100102 is the chapter id of "A Stranger at the Door", the second chapter of book 1001.
        val reader = open(1001, 100102)
        waitForChapter(reader, "A Stranger at the Door")
        waitUntil {
            // The point at 0.5, 0.2 is mid-width and inside the top quarter, the zone that turns
            // back; tapping stops once the chapter changes.
            if (reader.pageView.currentChapter?.title == "A Stranger at the Door") tap(reader.pageView, 0.5f, 0.2f)
            frame(reader)
            reader.pageView.currentChapter?.title != "A Stranger at the Door"
        }
        waitForChapter(reader, "The Ferry")
    }

    @Test
    fun theMenusContentsOpenTheCatalogDrawerWhoseRowOpensThatChapter() {
        val reader = open(1001)
        waitForChapter(reader, "The Ferry")
        openCatalog(reader)
        tapCatalogRow(reader, "A Stranger at the Door")
        waitForChapter(reader, "A Stranger at the Door")
    }

    @Test
    fun theSettingsPanelSetsTheFontSizeAndTheBackground() {
        val reader = open(1001)
        waitForChapter(reader, "The Ferry")
        // config is held as a reference and read after the taps, so it shows what the settings
        // panel wrote into it.
        val config = reader.configLayout.config
        val size = config.primaryFontSize
        tap(reader.pageView, 0.5f, 0.5f)
        Screens.tap(reader.controllerView, "Settings")
        // Each A+ raises the font size by one, so two taps give size + 2 (18 becomes 20), and the
        // panel shows the new number.
        Screens.tap(reader.controllerView, "A+")
        Screens.tap(reader.controllerView, "A+")
        assertEquals(size + 2, config.primaryFontSize)
        assertTrue(screen(reader).contains("${size + 2}"))
        // The night background swatch is found by its content description; single() also asserts
        // there is exactly one.
        val night = ArrayList<View>().also { reader.controllerView.findViewsWithText(it, "default.night", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        night.single().performClick()
        assertEquals("default.night", config.theme.id)
    }

    @Test
    fun aLockedChapterOpensTheUnlockSheetWithItsPriceAndTheBalance() {
        // Signed in, a locked chapter opens the unlock sheet rather than the sign-in prompt that
        // the guest test expects.
        signIn()
        // 100103 is "The Box of Letters", the first locked chapter, with a fee of 30 coins.
        val reader = open(1001, 100103)
        // A lambda, so every call reads the screen again.
        val shown = { screen(reader) }
        // The balance line appears only after the balance has loaded, so the other lines are
        // checked after it.
        waitUntil { shown().contains("Balance: 0 coins + 0 bonus") }
        assertTrue(shown().toString(), shown().containsAll(listOf("The Box of Letters", "Fee: 30 coins", "Balance: 0 coins + 0 bonus", "Top up and unlock")))
        // Too little balance: the sheet's button opens the top-up.
        Screens.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Top up and unlock")
        // Robolectric only records the started intent; the class name shows the payment screen was
        // asked for.
        assertEquals("app.ui.payment.PayActivity", shadowOf(reader).nextStartedActivity?.component?.className)
    }

    @Test
    fun theUnlockSheetsUnlockSeveralChaptersOpensTheBatchSheet() {
        signIn()
        val reader = open(1001, 100103)
        assertTrue(waitUntil { screen(reader).contains("Unlock several chapters") })
        Screens.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Unlock several chapters")
        shadowOf(Looper.getMainLooper()).idle()
        // The batch sheet is a fragment of the reader; single() asserts that exactly one was
        // added.
        val sheet = reader.supportFragmentManager.fragments.filterIsInstance<app.ui.subscribe.BatchSubscribeFragment>().single()
        // From 100103 on, book 1001 has two chapters left (100103 and 100104), hence "(2
        // chapters)".
        assertTrue(texts(sheet.requireView()).toString(), waitUntil { texts(sheet.requireView()).any { it.startsWith("All remaining chapters (2 chapters)") } })
    }

    @Test
    fun withEnoughCoinsTheUnlockSheetShowsTheServersBalanceAndBuysTheChapterWhichThenShows() {
        signIn()
        val api = com.evbetor.app.injection.RepositoryProvider.coreStore.network.api
        // The code adds 100 bonus coins on the server, which the sheet later shows as "0 coins +
        // 100 bonus".
        api.exchangeRewardCode("WELCOME100").subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet() // only the server knows
        val reader = open(1001, 100102)
        waitForChapter(reader, "A Stranger at the Door")
        // A tap past the free chapter's last page asks for the locked one: its sheet opens.
        assertTrue(screen(reader).toString(), waitUntil {
            // Taps only while no dialog is showing, so no taps land after the sheet is up.
            if (org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing != true) tap(reader.pageView, 0.9f, 0.5f)
            screen(reader).containsAll(listOf("The Box of Letters", "Balance: 0 coins + 100 bonus", "Unlock for 30 coins"))
        })
        // Turning on "Auto unlock" before buying also enrols the book in automatic unlocking,
        // checked below as the list [1001].
        Screens.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Auto unlock")
        Screens.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Unlock for 30 coins")
        waitForChapter(reader, "The Box of Letters")
        val books = com.evbetor.app.injection.RepositoryProvider.provideBookshelfRepository()
        assertTrue(waitUntil { books.getAutoSubscribe().subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst() == listOf(1001) })
        assertTrue(pageText(reader), pageText(reader).startsWith("The box was under the stairs"))
        // The 30-coin fee comes out of the 100 bonus coins, so 100 - 30 = 70 remain.
        assertEquals(70, api.getBalance().subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet().freeBalance)
    }

    /** The reader's "Unlock chapters" sheet for book 1001 (its two locked chapters), with 100 bonus coins when [coins]; its confirm button, once it can be tapped. */
    private fun openBatchUnlock(coins: Boolean): Pair<app.ui.subscribe.BatchSubscribeFragment, android.widget.Button> {
        // Sign-in comes first so that the reward code is credited to this account.
        signIn()
        if (coins) com.evbetor.app.injection.RepositoryProvider.coreStore.network.api.exchangeRewardCode("WELCOME100")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
        val reader = open(1001)
        waitForChapter(reader, "The Ferry")
        // The button is searched for across the whole window, not only in the page view.
        Screens.tap(reader.window.decorView, "Unlock chapters")
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = reader.supportFragmentManager.fragments.filterIsInstance<app.ui.subscribe.BatchSubscribeFragment>().single()
        val confirm = sheet.requireView().findViewById<android.widget.Button>(app.R.id.batch_subscribe_confirm)
        // The confirm button stays disabled until the sheet has loaded, and a click made earlier
        // would be ignored.
        assertTrue(waitUntil { confirm.isEnabled })
        return sheet to confirm
    }

    @Test
    fun theBatchUnlockUnlocksTheLockedChaptersForThePriceShownAndFinishes() {
        val (sheet, confirm) = openBatchUnlock(coins = true)
        // The two locked chapters cost 2 × 30 = 60, and 15% off gives 51; the text settles only
        // after the choices arrive from the server.
        assertTrue(confirm.text.toString(), waitUntil { confirm.text.toString() == "Unlock for 51 coins" }) // all remaining: 60 less 15%, once the choices are in
        confirm.performClick()
        assertTrue(texts(sheet.requireView()).toString(), waitUntil { texts(sheet.requireView()).contains("2 chapters unlocked") })
        // The loading dialog must be closed once the result is shown.
        assertTrue(sheet.loadingDialog?.isShowing != true)
        val api = com.evbetor.app.injection.RepositoryProvider.coreStore.network.api
        // Each chapter's subscribe status must read 1 after the purchase.
        for (chapter in listOf(100103, 100104)) assertEquals(1, api.getChapterSubscribeInfo(1001, chapter, true)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet().status)
        // 100 bonus coins less 51 leaves 49.
        assertEquals(100 - 51, api.getBalance().subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet().freeBalance)
    }

    @Test
    fun withTooLittleBalanceTheBatchUnlockUnlocksNothingAndOffersTheTopUp() {
        val (sheet, confirm) = openBatchUnlock(coins = false)
        confirm.performClick()
        // Without coins, the click turns the button into "Top up" and the toast names the reason.
        assertTrue(waitUntil { confirm.text.toString() == "Top up" })
        assertEquals("Insufficient balance", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.loadingDialog?.isShowing != true && !texts(sheet.requireView()).contains("2 chapters unlocked"))
    }

    @Test
    fun theOverflowPopupBookmarksAddsToTheLibraryGiftsSharesAndOpensTheDetail() {
        signIn()
        val reader = open(1001)
        waitForChapter(reader, "The Ferry")
        val popup = reader.popupView.popupWindow
        fun choose(text: String) {
            // A RoboMenuItem carrying action_menu stands for a toolbar tap; the popup must be open
            // before a row is tapped.
            reader.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(app.R.id.action_menu))
            assertTrue(popup.isShowing)
            Screens.tap(popup.contentView, text)
            // Half a second of looper time lets the chosen action run before the next check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        choose("Add bookmark")
        // 100101 is "The Ferry", the chapter open, so the bookmark lands on it.
        assertTrue(waitUntil { reader.bookmarkAdapter.data.any { it.chapterId == 100101 } })
        choose("Add to library")
        assertEquals("Added to your library", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        val store = com.evbetor.app.injection.RepositoryProvider.coreStore
        // The favourite flag is read from the local database off the main thread and polled until
        // it is set.
        assertTrue(waitUntil { io.reactivex.Single.fromCallable { store.database.appDatabase.bookExtensionDao()
            .getBookExtension(store.getUserId(), 1001)?.favorite == true }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet() })
        choose("Share")
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(reader).nextStartedActivity.action)
        choose("Book details")
        assertEquals(app.ui.bookdetail.BookDetailActivity::class.java.name, shadowOf(reader).nextStartedActivity.component?.className)
        choose("Gift")
        // The gift choice adds a fragment tagged "RewardDialog".
        assertTrue(reader.supportFragmentManager.findFragmentByTag("RewardDialog")?.isAdded == true)
    }

    @Test
    fun pastTheLastPageTheEndPageShowsItsRecommendationsAndOpensTheCommentDialog() {
        signIn()
        val repositories = com.evbetor.app.injection.RepositoryProvider
        repositories.provideBenefitsRepository().exchangeRewardCode("WELCOME100").subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
        // 100104, "Storm Warning", the last chapter, is bought beforehand so it opens on its text
        // instead of the unlock sheet.
        repositories.provideBookRepository().subscribeChapters(1001, intArrayOf(100104)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingAwait()
        val reader = open(1001, 100104)
        waitForChapter(reader, "Storm Warning")
        // A right tap on the last page of the last chapter starts the end page instead of turning.
        tap(reader.pageView, 0.9f, 0.5f)
        val intent = shadowOf(reader).nextStartedActivity
        assertEquals(app.ui.reader.endpage.EndPageActivity::class.java.name, intent?.component?.className)
        // Robolectric does not launch the next activity, so the end page is built from the
        // recorded intent.
        val end = Robolectric.buildActivity(app.ui.reader.endpage.EndPageActivity::class.java, intent).setup().get()
        assertTrue(screen(end).toString(), waitUntil { screen(end).any { it.startsWith("There were thirty-two clocks") }
            && "The Lighthouse Keeper's Daughter" in screen(end) }) // the recommendations and the book, each its own answer
        end.findViewById<View>(app.R.id.end_page_comment).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() is app.ui.bookdetail.CommentDialog)
    }

    @Test
    fun aReadLogFromAnotherDeviceIsOfferedAndItsChapterOpens() {
        signIn() // the server's account was read on another device up to book 1003's third chapter
        val reader = open(1003)
        assertTrue(waitUntil { screen(reader).contains("You read The Announcement last time.") })
        // The prompt's button is pressed with Screens.touch, on the dialog's own window.
        Screens.touch(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Continue reading")
        waitForChapter(reader, "The Announcement")
    }

    @Test
    fun aFinishedReadingMissionIsShownAndItsAwardIsTaken() {
        signIn()
        // Sixty seconds read today completes the one-minute reading mission, whose award is 5
        // coins.
        com.evbetor.app.injection.RepositoryProvider.coreStore.network.api.uploadReadTime(60)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet() // a minute read today
        val reader = open(1001)
        assertTrue(waitUntil { reader.missionMessageView.text.toString() == "Read for 1 minute +5" })
        // Taking the award turns the message into "+5 coins".
        reader.missionReceiveView.performClick()
        assertTrue(reader.missionMessageView.text.toString(), waitUntil { reader.missionMessageView.text.toString() == "+5 coins" })
    }

    @Test
    fun aGuestOnALockedChapterIsAskedToSignIn() {
        // Signs out on purpose, so the test runs as a guest.
        signOut()
        val reader = open(1001)
        waitForChapter(reader, "The Ferry")
        openCatalog(reader)
        // "The Box of Letters" is locked, and a guest is sent to sign in instead of the unlock
        // sheet.
        tapCatalogRow(reader, "The Box of Letters")
        assertTrue(screen(reader).toString(), waitUntil { screen(reader).contains("Please sign in first") })
    }

    @Test
    fun theGuideShowsOnTheFirstOpenOnlyAndATapPutsItAway() {
        val guide = open(1001).findViewById<View>(app.R.id.reader_guider_layout)
        assertTrue(guide.isShown)
        guide.performClick()
        assertTrue(!guide.isShown)
        // A second reader has no guide view at all, so the first tap's dismissal outlives that
        // activity.
        org.junit.Assert.assertNull(open(1001).findViewById<View>(app.R.id.reader_guider_layout))
    }

    @Test
    fun theTimeReadIsReportedToTheServerOnceTheReaderCloses() {
        signIn()
        val uid = com.evbetor.app.injection.RepositoryProvider.userId()
        // Unlike open, no chapter id is given, and the controller is kept so the lifecycle can be
        // driven to destroy.
        val intent = Intent(RuntimeEnvironment.getApplication(), ReaderActivity::class.java).putExtra("book_id", "1001")
        val controller = Robolectric.buildActivity(ReaderActivity::class.java, intent).setup()
        waitForChapter(controller.get(), "The Ferry")
        // the reading mission's answer restarts the read-time clock (startCountdown): it comes first, as on a device
        assertTrue(waitUntil { controller.get().readerViewModel.missionResult.value != null })
        // Ninety seconds of looper time stand for a minute and a half on the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90)) // a minute and a half on the page
        com.evbetor.app.data.work.WorkRuns.forget()
        // Closing the reader is what schedules the report, which the await below waits for by
        // worker name.
        controller.pause().stop().destroy()

        assertEquals("SUCCEEDED", com.evbetor.app.data.work.WorkRuns.await("ReadingReportWorker").state.name)
        val seconds = (TestServer.server.userState(uid, "readSecondsTotal") as Number).toInt()
        // At least 90 seconds, because the clock was restarted before the idle began.
        assertTrue("$seconds s", seconds >= 90)
    }

    @Test
    fun leavingShowsTheExitAdThenTheExitPromptWhichAddsTheBookToTheLibrary() {
        signIn()
        val reader = open(1001)
        waitForChapter(reader, "The Ferry")
        // Waits until the "reader" page's details hold an "exit_from_free" entry; before that
        // there is no exit ad to show.
        assertTrue(waitUntil { com.facebook.appevents.k_2.a?.pages?.get("reader")?.details?.containsKey("exit_from_free") == true })
        // The first BACK shows the exit ad titled "Before you go".
        @Suppress("DEPRECATION") reader.onBackPressed()
        val ad = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(screen(reader).toString(), ad.isShowing && screen(reader).contains("Before you go"))
        ad.dismiss()
        // the pop-up's show time is written off the main thread; a user's second BACK comes after it
        val shown = com.facebook.appevents.k_2.a!!.pages["reader"]!!.details["exit_from_free"]!!.id
        val dialogs = com.elritix.data.useraction.UserActionClearer(com.evbetor.app.injection.RepositoryProvider.userActionStore)
        assertTrue(waitUntil { dialogs.getPageStats(shown).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst().lastShownTime > 0 })
        @Suppress("DEPRECATION") reader.onBackPressed()
        val prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The second BACK shows the exit prompt, whose exit_ok button adds the book to the library
        // and closes the reader.
        assertTrue(prompt is com.facebook.login.j_2 && prompt.isShowing)
        prompt.findViewById<View>(app.R.id.exit_ok).performClick()
        val store = com.evbetor.app.injection.RepositoryProvider.coreStore
        assertTrue(waitUntil { io.reactivex.Single.fromCallable { store.database.appDatabase.bookExtensionDao()
            .getBookExtension(store.getUserId(), 1001)?.favorite == true }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet() })
        assertTrue(reader.isFinishing)
    }

    @Test
    fun theReadersCommentIsPostedOnItsChapterAndSpamIsRefused() {
        signIn()
        val reader = open(1001)
        waitForChapter(reader, "The Ferry")
        reader.commentView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val input = dialog.findViewById<android.widget.EditText>(app.R.id.edt_input)
        // A run of one repeated digit is refused: a toast names the rules and the dialog stays
        // open.
        input.setText("1111111")
        dialog.findViewById<View>(app.R.id.dialog_comment_send).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("Your comment does not meet the community rules", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        Thread.sleep(500) // past the send button's throttle
        input.setText("The ferry scene made me homesick")
        dialog.findViewById<View>(app.R.id.dialog_comment_send).performClick()
        // An accepted comment closes the dialog.
        assertTrue(waitUntil { !dialog.isShowing })
        val comments = com.evbetor.app.injection.RepositoryProvider.provideCommentRepository()
            .listRecommendComments(1001, 0).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
        // The comment must be stored against 100101, the chapter open when it was written.
        assertTrue(comments.toString(), comments.any { it.content == "The ferry scene made me homesick" && it.chapterId == 100101 })
    }
}
