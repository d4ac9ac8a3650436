package com.evbetor.app.data.work

import android.view.View
import app.TestDevice
import app.TestServer
import app.ui.signOut
import app.work.WorkScheduler
import com.evbetor.app.injection.RepositoryProvider
import com.google.firebase.crashlytics.internal.settings.c_2
import com.telrezo.app.analytics.ExposureEvent
import com.telrezo.app.analytics.SensorsAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A signed-in user's shelf and history changes, and the books shown and tapped, reach the server. */
@RunWith(RobolectricTestRunner::class)
class ShelfHistoryWorkTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /** The device's database outlives a test: the next one starts signed out. */
    @After
    fun signOutAfter() = signOut()

    @Test
    fun aShelfOrHistoryChangeReachesTheCloud() {
        TestDevice.online()
        val uid = WorkRuns.signIn()
        WorkRuns.await("BookshelfPullWorker")
        val books = RepositoryProvider.provideBookshelfRepository()

        WorkRuns.onIo { books.addToShelf(1003) }
        listOf("BookShelfPushWorker", "AddToBookShelfWorker", "BookshelfFolderPushWorker").forEach {
            assertEquals(it, "SUCCEEDED", WorkRuns.await(it).state.name)
        }
        assertTrue((TestServer.server.userState(uid, "shelf") as Map<*, *>).containsKey(1003))

        WorkRuns.onIo { books.saveReadLog(1002, 100203, "The Road North", 0).blockingAwait() }
        assertEquals("SUCCEEDED", WorkRuns.await("BookHistoryPushWorker").state.name)
        val progress = (TestServer.server.userState(uid, "history") as Map<*, *>)[1002]!!
        assertEquals(100203, progress.javaClass.getDeclaredField("chapterId").apply { isAccessible = true }.getInt(progress))
    }

    /** Every shelf change queued on the device is dropped once the shelf pull has synced it. */
    @Test
    fun theShelfPullDropsEveryChangeItSynced() {
        TestDevice.online()
        WorkRuns.signIn()
        WorkRuns.await("BookshelfPullWorker")
        val books = RepositoryProvider.provideBookshelfRepository()
        WorkRuns.onIo { books.addToShelf(1003); books.addToShelf(1004) }
        WorkRuns.forget()

        WorkScheduler.enqueue("BookshelfPullWorker")
        assertEquals("SUCCEEDED", WorkRuns.await("BookshelfPullWorker").state.name)
        assertEquals(0, WorkRuns.onIo { books.getShelfBooks() }.size)
    }

    @Test
    fun aBookShownOrTappedInAListIsCounted() {
        TestDevice.online()
        // an earlier test's run of these names stays RUNNING when its main looper is reset before
        // WorkManager starts the worker there; KEEP would then drop this test's runs
        listOf("BookExposeWorker:home:1005", "BookClickWorker:home:1004").forEach {
            WorkScheduler.workManager.cancelUniqueWork(it).result.get()
        }
        val uid = WorkRuns.signIn()

        c_2.trackExposure(View(RuntimeEnvironment.getApplication()), ExposureEvent("1005", 0, 1, 0, null), "home")
        SensorsAnalytics.trackItemClick(0, null, 2, "home", "1004")

        assertEquals("SUCCEEDED", WorkRuns.await("BookExposeWorker:home:1005").state.name)
        assertEquals("SUCCEEDED", WorkRuns.await("BookClickWorker:home:1004").state.name)
        val events = TestServer.server.userState(uid, "events") as Map<*, *>
        assertEquals(1, events[1005])
        assertEquals(1, events[1004])
    }
}
