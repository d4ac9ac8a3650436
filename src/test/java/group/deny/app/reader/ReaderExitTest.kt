package group.deny.app.reader

import android.view.View
import app.R
import app.TestServer
import app.ui.waitUntil
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Leaving the reader through its exit prompt. */
@RunWith(RobolectricTestRunner::class)
class ReaderExitTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /** Back asks before leaving; the prompt's Cancel leaves the reader (its buttons reach the reader's listener). */
    @Test
    fun theExitPromptLeavesTheReader() {
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ReaderActivity.start(from, 1001)
        val reader = Robolectric.buildActivity(ReaderActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        assertTrue(waitUntil { reader.isForeground }) // its first chapter is on screen

        reader.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.exit_cancel).performClick()

        assertTrue(reader.isFinishing)
    }
}
