package com.evbetor.app.data.work

import app.TestDevice
import app.TestServer
import app.ui.signOut
import app.ui.waitUntil
import app.work.WorkScheduler
import background.BackgroundSchedulers
import com.elritix.data.useraction.UserActionClearer
import com.evbetor.app.injection.RepositoryProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import android.content.Intent
import group.deny.app.reader.ReaderActivity
import group.deny.h5.H5Manager
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The work the app's start runs, seen in the device's settings and the server's state. */
@RunWith(RobolectricTestRunner::class)
class StartWorkTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /** The device's database outlives a test: the next one starts signed out. */
    @After
    fun signOutAfter() = signOut()

    @Test
    fun theFirstStartReportsTheInstallBindsTheAppIdAndTidiesLocalRecords() {
        TestDevice.online()
        val uid = WorkRuns.signIn()
        val settings = RepositoryProvider.coreStore.settings
        settings.t("sensors_channel", "play")
        val dialogs = UserActionClearer(RepositoryProvider.userActionStore)
        // a pop-up last shown 40 days ago
        WorkRuns.onIo { dialogs.updateShowTime(101, (System.currentTimeMillis() / 1000 - 40 * 86400).toInt()) }

        WorkScheduler.onAppStart(true)

        listOf("UpdateLogEventTimeWorker", "ClearUserActionDialogDataWorker", "BindAppIdWorker", "InitBookShelfWorker",
            "AdCovertWorker").forEach { assertEquals(it, "SUCCEEDED", WorkRuns.await(it).state.name) }
        assertTrue(settings.getLong("log_event_time2") > 0)
        // the first run's books are on the user's shelf, where book detail's "In library" reads it
        val db = RepositoryProvider.coreStore.database.appDatabase
        val shelf = WorkRuns.onIo { db.bookShelfDao().getAllClean(uid).map { db.bookExtensionDao().getBookExtension(uid, it.bookId)?.favorite } }
        assertTrue(shelf.toString(), shelf.size == 3 && shelf.all { it == true })
        assertEquals(0L, dialogs.getPageStats(101).subscribeOn(BackgroundSchedulers.worker).blockingFirst().lastShownTime)
        val sessions = TestServer.server.userState(uid, "sessions") as Set<*>
        assertTrue(sessions.toString(), sessions.any { it.toString().startsWith("convert:") })
        assertTrue(sessions.toString(), "track:" + settings.getString("distinct_id") in sessions)
    }

    /** The start's H5 check succeeds once the server's H5 pages are stored; the reader shows the page over its pages. */
    @Test
    fun theH5CheckSucceedsWithTheServersPageThatTheReaderShows() {
        TestDevice.online()
        WorkRuns.signIn()
        assertTrue(waitUntil { H5Manager.config() != null })

        WorkScheduler.onAppStart(false)

        assertEquals("SUCCEEDED", WorkRuns.await("H5OfflineCheckWorker").state.name)
        assertTrue(waitUntil { H5Manager.currentConfig() != null }) // the user's stored page, read off the main thread
        val intent = Intent(RuntimeEnvironment.getApplication(), ReaderActivity::class.java).putExtra("book_id", "1001")
        val reader = Robolectric.buildActivity(ReaderActivity::class.java, intent).setup().get()
        assertEquals(System.getProperty("app.server") + "h5/events", shadowOf(reader.webView).lastLoadedUrl)
    }
}
