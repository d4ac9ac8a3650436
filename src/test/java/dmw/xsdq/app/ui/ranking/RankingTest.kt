package dmw.xsdq.app.ui.ranking

import app.TestServer
import app.ui.signOut
import app.ui.screen
import app.ui.waitUntil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** The rankings: the server's ranking types as tabs, each tab its ranked books. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RankingTest {

    companion object {
        /** Before Robolectric creates EvbetorApp, which reads the server's address. */
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    @After
    fun signOutAfter() = signOut()

    @Test
    fun theRankingTypesAreTabsOverTheirBooks() {
        val ranking = Robolectric.buildActivity(RankingActivity::class.java).setup().get()

        // the first tab, Most Read, ranks every book: the most read first (each tab loads its own list)
        val first = { shown: List<String> -> shown.indices.any { shown[it] == "1" && shown.getOrNull(it + 1) == "Ashes of the Ninth Kingdom" } }
        assertTrue(screen(ranking).toString(), waitUntil { first(screen(ranking)) })
        assertTrue(screen(ranking).toString(), screen(ranking).containsAll(listOf("Most Read", "Top Rated", "The Empress of Silk and Salt")))
    }
}
