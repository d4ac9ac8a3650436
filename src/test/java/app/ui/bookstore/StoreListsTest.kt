/*
 * Tests the store's list screens against TestServer. Some are reached from the store tab of
 * MainActivity by tapping a text, and the rest are opened straight from their navigator links with
 * open(). Each test waits with waitForText for a title sent by the server, then checks the list's
 * header and titles. For filtered lists it also checks that a book which does not belong there is
 * absent. When a tap starts another screen, that screen is built with Robolectric from the exact
 * intent the tap started, using the class that started() returns.
 */
package app.ui.bookstore

import app.TestServer
import app.ui.MainActivity
import app.ui.Screens
import app.ui.bookstore.storemore.StoreMoreActivity
import app.ui.open
import app.ui.started
import app.ui.texts
import app.ui.waitUntil
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import app.ui.signOut
import app.ui.waitForText
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** The store's lists, each opened by its link: a section's "more", a recommend page, the completed, hot, free and boutique lists. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StoreListsTest {

    companion object {
        /** Before Robolectric creates EvbetorApp, which reads the server's address. */
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /**
     * Runs after every test, so the next test starts signed out.
     */
    @After
    fun signOutAfter() = signOut()

    @Test
    fun aSectionsMoreOnTheStoreTabOpensItsList() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // "Editor's Picks" only shows once the store sections have arrived, and the tap on "More"
        // below needs those sections on screen.
        waitForText(main, "Editor's Picks")
        Screens.tap(main.window.decorView, "More")

        assertEquals(StoreMoreActivity::class.java, started(main))
    }

    @Test
    fun theStoreTabsMoreForYouListLoadsPagesUntilTheLast() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForText(main, "Editor's Picks")
        // The store tab's recommendation list, found by its id inside MainActivity.
        val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(app.R.id.book_store_recommends)
        // scrolled down as a reader does, each next page asked for at the end, until the server has no more
        waitUntil { list.scrollBy(0, 2000); Screens.find(list, "No more") != null }

        // texts(list) is read once for the failure message and once for the check. It must include
        // both a book and the end text "No more".
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Forty Floors Up", "No more")))
    }

    @Test
    fun theStoreTabsGenresListATappedGenresBooks() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForText(main, "Genres")
        Screens.tap(main.window.decorView, "Genres")
        // Unlike the other screens here, the grid is also made visible, so its window is attached
        // and laid out before it is searched and tapped.
        val grid = Robolectric.buildActivity(started(main)!!, shadowOf(main).nextStartedActivity).setup().visible().get()
        waitForText(grid, "Mystery")
        Screens.tap(grid.window.decorView, "Mystery")
        // The genre's book list, built from the intent that the tap on "Mystery" started.
        val list = Robolectric.buildActivity(started(grid)!!, shadowOf(grid).nextStartedActivity).setup().get()

        val shown = waitForText(list, "The Clockmaker's Alibi")
        assertTrue(shown.toString(), shown.containsAll(listOf("Mystery", "The Clockmaker's Alibi")))
        // A book outside the Mystery genre must not be listed, so the list is shown to be filtered
        // rather than complete.
        assertFalse(shown.toString(), "Ashes of the Ninth Kingdom" in shown)
    }

    @Test
    fun aSectionsMoreListsAllItsBooks() {
        // The section with id 1 is expected to show "Editor's Picks" as its header, along with its
        // three books.
        val shown = waitForText(open("xsdqapp://navigator/more/1"), "The Clockmaker's Alibi")

        assertTrue(shown.toString(), shown.containsAll(listOf("Editor's Picks", "Ashes of the Ninth Kingdom",
            "The Lighthouse Keeper's Daughter", "The Clockmaker's Alibi")))
    }

    @Test
    fun aRecommendPageShowsItsSectionsWhoseMoreListsTheSectionsBooks() {
        val page = open("xsdqapp://navigator/recommend/1")
        val shown = waitForText(page, "Signal From Kepler Station")

        assertTrue(shown.toString(), shown.containsAll(listOf("Heartbreak and Hope", "The Lighthouse Keeper's Daughter",
            "Other Worlds", "Signal From Kepler Station")))
        Screens.tap(page.window.decorView, "More") // the first section's
        // The "More" list is built from the intent the tap started, so it lists only that
        // section's books.
        val more = Robolectric.buildActivity(started(page)!!, shadowOf(page).nextStartedActivity).setup().get()
        val books = waitForText(more, "Forty Floors Up")
        assertTrue(books.toString(), books.containsAll(listOf("The Lighthouse Keeper's Daughter", "The Empress of Silk and Salt", "Forty Floors Up")))
        // The list must not show a book from outside the tapped section.
        assertFalse(books.toString(), "Ashes of the Ninth Kingdom" in books)
    }

    @Test
    fun theCompletedListShowsFinishedBooks() {
        // The "done" link leads to the list headed "Completed".
        val shown = waitForText(open("xsdqapp://navigator/done"), "The Clockmaker's Alibi")

        assertTrue(shown.toString(), shown.containsAll(listOf("Completed", "The Lighthouse Keeper's Daughter", "The Clockmaker's Alibi")))
        // A book that is not finished must not appear in the completed list.
        assertFalse(shown.toString(), "Ashes of the Ninth Kingdom" in shown)
    }

    @Test
    fun theHotListShowsTheMostReadBooks() {
        // The "hot" link's list is headed "Popular".
        val shown = waitForText(open("xsdqapp://navigator/hot"), "Ashes of the Ninth Kingdom")

        assertTrue(shown.toString(), shown.containsAll(listOf("Popular", "Ashes of the Ninth Kingdom")))
    }

    @Test
    fun theFreeListShowsFreeBooks() {
        // The "free" link's list is headed "Free".
        val shown = waitForText(open("xsdqapp://navigator/free"), "Forty Floors Up")

        assertTrue(shown.toString(), shown.containsAll(listOf("Free", "The Lighthouse Keeper's Daughter", "Forty Floors Up")))
    }

    @Test
    fun theBoutiqueListsItsBooks() {
        // The "boutique" link's list is headed "Featured".
        val shown = waitForText(open("xsdqapp://navigator/boutique"), "Forty Floors Up")

        assertTrue(shown.toString(), shown.containsAll(listOf("Featured", "The Lighthouse Keeper's Daughter", "Forty Floors Up")))
    }
}
