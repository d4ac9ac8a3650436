/*
 * Drives the search screen, opened through its deep link, against the test server, with
 * Robolectric's main looper paused so each load runs only while a wait helper pumps it. Every test
 * types or taps through searchFor or the hint containers and then waits, because results,
 * suggestions and history arrive later than the click. The results page is looked up afresh by
 * SearchFragment.TAG on each read, since a search can replace it or remove it. History tests rely
 * on reopenedAfterSearching, which finishes the first screen so that a second instance shows the
 * stored keywords. Each test ends signed out.
 */
package app.ui.search

import app.TestServer
import app.ui.Screens
import app.ui.open
import app.ui.screen
import app.ui.signOut
import app.ui.texts
import app.ui.waitForText
import app.ui.waitUntil
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** The search screen: keywords typed and searched as the keyboard's search key does. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SearchTest {

    companion object {
        /** Before Robolectric creates EvbetorApp, which reads the server's address. */
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /**
     * Runs after every test, so each test starts signed out whatever the previous one did.
     */
    @After
    fun signOutAfter() = signOut()

    /** Searches [keyword] until [found] shows, closes that screen and opens search again (its history page). */
    private fun reopenedAfterSearching(keyword: String, found: String): android.app.Activity {
        // The cast holds because this deep link opens SearchActivity; open itself returns a plain
        // Activity.
        val first = open("xsdqapp://navigator/search") as SearchActivity
        searchFor(first, keyword)
        waitForText(first, found)
        // Finishing the first screen before opening again means the second open builds a new
        // screen, which reads the history as it now is.
        first.finish()
        return open("xsdqapp://navigator/search")
    }

    /** Types [keyword] into the field and taps Search, as a user does. */
    private fun searchFor(search: SearchActivity, keyword: String) {
        // The field is focused before the text goes in, in the order a user's tap and then typing
        // give.
        search.searchView!!.requestFocus()
        search.searchView!!.setText(keyword)
        // The click only starts the search; the books come later, so every caller waits for a text
        // before asserting.
        search.searchButton!!.performClick()
    }

    @Test
    fun aKeywordShowsItsBooks() {
        val search = open("xsdqapp://navigator/search") as SearchActivity
        searchFor(search, "lighthouse")

        // The wait's result is the failure message; the assertion then reads the screen again,
        // once the wait has ended.
        assertTrue(waitForText(search, "The Lighthouse Keeper's Daughter").toString(), screen(search).contains("The Lighthouse Keeper's Daughter"))
    }

    @Test
    fun aSecondSearchShowsItsOwnBooks() {
        val search = open("xsdqapp://navigator/search") as SearchActivity
        searchFor(search, "lighthouse")
        waitForText(search, "The Lighthouse Keeper's Daughter")
        // A second search on the same screen, so the check below must show that the first search's
        // books were replaced, not added to.
        searchFor(search, "kepler")

        // The results page shown now, and its texts.
        val results = { search.supportFragmentManager.findFragmentByTag(SearchFragment.TAG)?.view?.let { texts(it) } ?: emptyList() }
        waitUntil { "Signal From Kepler Station" in results() }
        assertTrue(results().toString(), "Signal From Kepler Station" in results())
        assertFalse(results().toString(), "The Lighthouse Keeper's Daughter" in results())
    }

    @Test
    fun aTagAndStatusFilterKeepOnlyTheirBooks() {
        val search = open("xsdqapp://navigator/search") as SearchActivity
        // "the" matches several books, so the filters have books to remove; Ashes of the Ninth
        // Kingdom shows before any filter.
        searchFor(search, "the")
        waitForText(search, "Ashes of the Ninth Kingdom")
        val filters = search.filterLayout
        // The filter options load with the results, so the taps wait until "Completed" exists.
        waitUntil { Screens.find(filters, "Completed") != null }
        Screens.tap(filters, "Mystery")
        Screens.tap(filters, "Completed")
        Screens.tap(filters, "Apply")

        val results = { search.supportFragmentManager.findFragmentByTag(SearchFragment.TAG)?.view?.let { texts(it) } ?: emptyList() }
        waitUntil { "The Clockmaker's Alibi" in results() && "The Lighthouse Keeper's Daughter" !in results() } // the filtered answer, not the page while it loads
        // Mystery keeps out the (completed) romance, Completed the ongoing books
        assertTrue(results().toString(), "The Clockmaker's Alibi" in results() && "The Lighthouse Keeper's Daughter" !in results()
                && "Ashes of the Ninth Kingdom" !in results())
    }

    /** BACK over the open filter drawer closes the drawer alone; the next BACK leaves the results. */
    @Test
    fun backOverTheOpenFilterClosesItAlone() {
        val search = open("xsdqapp://navigator/search") as SearchActivity
        searchFor(search, "the")
        // The cast to a nullable SearchFragment gives null once the page is gone, which the last
        // wait depends on.
        val results = { search.supportFragmentManager.findFragmentByTag(SearchFragment.TAG) as SearchFragment? }
        waitUntil { results()?.view?.let { "Ashes of the Ninth Kingdom" in texts(it) } == true }
        // Tapping the filter bar opens the drawer that the first BACK must close.
        results()!!.binding!!.llFilter.performClick()

        search.onBackPressed()
        // The condition is never true, so the wait runs its whole span and the paused looper runs
        // the queued work before the drawer's state is read.
        waitUntil(1) { false }
        assertFalse(search.drawerOpen)
        // The results page is still there and the activity isn't finishing, so the first BACK went
        // only to the drawer.
        assertTrue(results() != null && !search.isFinishing)
        search.onBackPressed()
        // The second BACK removes the results page instead of finishing the screen; waitUntil
        // returns true once the tag finds nothing.
        assertTrue(waitUntil { results() == null })
    }

    @Test
    fun aSearchThatFindsNothingSaysSo() {
        val search = open("xsdqapp://navigator/search") as SearchActivity
        searchFor(search, "zzzz")

        assertTrue(screen(search).toString(), "Nothing here yet" in waitForText(search, "Nothing here yet"))
    }

    @Test
    fun aSearchedKeywordShowsInTheHistory() {
        val again = reopenedAfterSearching("detective", "The Clockmaker's Alibi")
        // Counts views whose text is exactly the keyword, so a book title that merely contains
        // "detective" doesn't count.
        waitUntil { screen(again).count { it == "detective" } >= 2 }
        assertTrue(screen(again).toString(), screen(again).count { it == "detective" } >= 2)
    }

    @Test
    fun aDeletedHistoryKeywordLeavesTheHistory() {
        val again = reopenedAfterSearching("salt", "The Empress of Silk and Salt")
        waitUntil { screen(again).count { it == "salt" } >= 2 }
        // The delete button sits in the same row as the keyword's text, so the row is the text
        // view's parent.
        var row = Screens.find(again.findViewById(app.R.id.search_history_container), "salt")!!.parent as android.view.View
        row.findViewById<android.view.View>(app.R.id.search_history_delete).performClick()

        // The delete finishes later, so the test waits for the keyword to leave the history
        // container.
        waitUntil { Screens.find(again.findViewById(app.R.id.search_history_container), "salt") == null }
        assertTrue(screen(again).toString(), Screens.find(again.findViewById(app.R.id.search_history_container), "salt") == null)
    }

    @Test
    fun aClearedHistoryStaysClearedWhenSearchOpensAgain() {
        val second = reopenedAfterSearching("kepler", "Signal From Kepler Station")
        // Waits until the history shows the keyword, so the clear acts on a filled history.
        waitUntil { Screens.find(second.findViewById(app.R.id.search_history_container), "kepler") != null }
        second.findViewById<android.view.View>(app.R.id.search_history_clear).performClick()
        waitUntil { second.findViewById<android.view.ViewGroup>(app.R.id.search_history_container).childCount == 0 } // deleted off the main thread
        second.finish()

        val third = open("xsdqapp://navigator/search")
        val history = third.findViewById<android.view.ViewGroup>(app.R.id.search_history_container)
        waitForText(third, "office romance") // the hot words: the page has loaded
        // waitUntil returns false if the condition never becomes true within its span, so
        // asserting false means the history stayed empty for the whole wait.
        assertFalse(texts(history).toString(), waitUntil(2) { history.childCount > 0 })
    }

    @Test
    fun aTypedWordSuggestsBooksAndATappedSuggestionSearchesIt() {
        val search = open("xsdqapp://navigator/search") as SearchActivity
        search.searchView!!.requestFocus()
        // Text is set without tapping Search, so only the suggestion list in rv_search_books
        // reacts.
        search.searchView!!.setText("kep")
        val suggestions = search.findViewById<android.view.View>(app.R.id.rv_search_books)
        waitUntil { "Signal From Kepler Station" in texts(suggestions) }
        // Tapping a suggestion runs a search for it, which the results page below must show.
        Screens.tap(suggestions, "Signal From Kepler Station")

        val results = { search.supportFragmentManager.findFragmentByTag(SearchFragment.TAG)?.view?.let { texts(it) } ?: emptyList() }
        assertTrue(screen(search).toString(), waitUntil { "Signal From Kepler Station" in results() })
    }

    @Test
    fun aHotWordSearchesItAndAnEmptySearchGoesBackToTheHints() {
        val search = open("xsdqapp://navigator/search") as SearchActivity
        waitForText(search, "detective")
        // The tap is confined to the hot-word container, so another view reading "detective" can't
        // take it.
        Screens.tap(search.findViewById(app.R.id.search_hint_hot_container), "detective")
        val results = { search.supportFragmentManager.findFragmentByTag(SearchFragment.TAG)?.view?.let { texts(it) } ?: emptyList() }
        assertTrue(screen(search).toString(), waitUntil { "The Clockmaker's Alibi" in results() })

        // Searching with an empty field removes the results page, which brings the hint page back.
        searchFor(search, "")
        assertTrue(waitUntil { search.supportFragmentManager.findFragmentByTag(SearchFragment.TAG) == null })
    }
}
