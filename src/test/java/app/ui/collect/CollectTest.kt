/*
 * Checks that a book synced to the signed-in reader's cloud shelf appears on CollectActivity. The
 * sync goes through the book repository on an io thread and blocks until it completes, and only
 * then is the screen built and polled for the title.
 */
package app.ui.collect

import app.TestServer
import app.ui.screen
import app.ui.signIn
import app.ui.signOut
import app.ui.waitUntil
import com.evbetor.app.injection.RepositoryProvider
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** Saved books (CollectActivity). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CollectTest {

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

    @Test
    fun aSavedBookIsListed() {
        signIn()
        // Blocking on the sync means the server holds the shelf before CollectActivity asks for
        // it.
        RepositoryProvider.provideBookRepository().syncCloudShelf(intArrayOf(1002), IntArray(0))
            .subscribeOn(Schedulers.io()).blockingAwait()
        val saved = Robolectric.buildActivity(CollectActivity::class.java).setup().get()
        waitUntil { screen(saved).contains("Ashes of the Ninth Kingdom") }
        // The result of waitUntil is not checked. This assertion is what fails, with the screen's
        // texts as its message, if the title never arrived.
        assertTrue(screen(saved).toString(), screen(saved).contains("Ashes of the Ninth Kingdom"))
    }
}
