package dmw.xsdq.app.ui.ranking

import app.TestServer
import app.ui.signOut
import app.ui.waitForText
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

        val shown = waitForText(ranking, "The Empress of Silk and Salt")
        assertTrue(shown.toString(), shown.containsAll(listOf("Most Read", "Top Rated", "The Empress of Silk and Salt")))
        // the first tab, Most Read, ranks every book: the most read first
        assertTrue(shown.toString(), shown.indices.any { shown[it] == "1" && shown.getOrNull(it + 1) == "Ashes of the Ninth Kingdom" })
    }
}
