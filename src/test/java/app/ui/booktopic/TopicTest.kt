package app.ui.booktopic

import app.TestServer
import app.ui.open
import app.ui.signOut
import app.ui.waitForText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** Topics: one topic's books by its link, and the list of all topics. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TopicTest {

    companion object {
        /** Before Robolectric creates EvbetorApp, which reads the server's address. */
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    @After
    fun signOutAfter() = signOut()

    @Test
    fun aTopicShowsItsOwnBooks() {
        val shown = waitForText(open("xsdqapp://navigator/topic/3"), "The Clockmaker's Alibi")

        assertTrue(shown.toString(), shown.containsAll(listOf("Whodunit Weekend", "Clues, lies and a last-page twist.", "The Clockmaker's Alibi")))
        // The header's date is the topic's creation time that the server gives.
        assertTrue(shown.toString(), "3 books · 2024-07-01" in shown)
    }

    @Test
    fun theTopicListShowsEveryTopic() {
        val shown = waitForText(open("xsdqapp://navigator/topic/0"), "Other Worlds")

        assertTrue(shown.toString(), shown.containsAll(listOf("Collections", "Heartbreak and Hope", "Other Worlds")))
    }
}
