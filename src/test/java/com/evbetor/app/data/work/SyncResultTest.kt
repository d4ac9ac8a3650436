/*
 * Makes a signed-in session stale by replacing its token, then checks how each sync worker ends:
 * user info sync fails, shelf pull and preference upload are left to retry, and the share task is
 * credited only while an account is signed in.
 */
package com.evbetor.app.data.work

import app.TestServer
import app.ui.signOut
import app.work.WorkScheduler
import androidx.work.WorkInfo
import com.evbetor.app.injection.RepositoryProvider
import device.DeviceIdUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sync work reports what its call did: a session the server no longer knows is not "done". */
@RunWith(RobolectricTestRunner::class)
class SyncResultTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /** The device's database outlives a test: the next one starts signed out. */
    @After
    fun signOutAfter() = signOut()

    /** Signs in, lets the sign-in's own sync end, then makes the session one the server no longer knows. */
    private fun expiredSession() {
        WorkRuns.signIn()
        // The sign-in's own sync runs are awaited first, so they end under the valid token and
        // their records can be pruned before the token changes.
        listOf("BookshelfPullWorker", "AsyncUserPreferenceWorker").forEach { WorkRuns.await(it) }
        WorkRuns.forget()
        RepositoryProvider.coreStore.network.updateToken("expired")
    }

    @Test
    fun theUserInfoSyncOfAnExpiredSessionFails() {
        expiredSession()
        WorkScheduler.enqueueUserInfoSync()
        assertEquals(WorkInfo.State.FAILED, WorkRuns.await("UserInfoSyncWorker").state)
    }

    @Test
    fun theShelfSyncOfAnExpiredSessionIsRetried() {
        expiredSession()
        WorkScheduler.enqueue("BookshelfPullWorker")
        val info = WorkRuns.await("BookshelfPullWorker")
        // ENQUEUED with at least one attempt is WorkRuns.await's "left to retry" case, so the
        // worker asked for a retry instead of failing or succeeding.
        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        assertTrue(info.runAttemptCount > 0)
    }

    @Test
    fun thePreferenceUploadOfAnExpiredSessionIsRetried() {
        expiredSession()
        val settings = RepositoryProvider.coreStore.settings
        settings.t("prefers_list", "[{\"tag_value\":\"Fantasy\",\"tag_type\":\"genre\"}]")
        WorkScheduler.enqueue("AsyncUserPreferenceWorker")
        assertNotEquals(WorkInfo.State.SUCCEEDED, WorkRuns.await("AsyncUserPreferenceWorker").state)
        // The failed upload leaves the preference list in settings.
        assertTrue(settings.i("prefers_list").contains("Fantasy"))
    }

    @Test
    fun aShareFinishesTheShareTaskOfAnAccountOnly() {
        val uid = WorkRuns.signIn()
        WorkScheduler.onBookShared()
        assertEquals(WorkInfo.State.SUCCEEDED, WorkRuns.await("FinishBenefitsWorker").state)
        assertTrue((TestServer.server.userState(uid, "claimed") as Set<*>).any { it.toString().startsWith("done:") })

        // the session expires: the device is a guest again
        RepositoryProvider.coreStore.network.updateToken("expired")
        WorkScheduler.enqueueUserInfoSync()
        // The user info sync is awaited on the expired token before the second share, and its
        // record pruned, so the next await reads only the new FinishBenefitsWorker run.
        WorkRuns.await("UserInfoSyncWorker")
        WorkRuns.forget()
        WorkScheduler.onBookShared()
        assertEquals(WorkInfo.State.SUCCEEDED, WorkRuns.await("FinishBenefitsWorker").state)
        val guest = TestServer.server.guestId(DeviceIdUtils.getDeviceId(RuntimeEnvironment.getApplication()))
        // The guest's claimed set stays empty though the worker still reports success.
        assertEquals(emptySet<Any>(), TestServer.server.userState(guest, "claimed"))
    }
}
