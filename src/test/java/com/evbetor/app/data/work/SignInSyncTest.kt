/*
 * Sets up an account's cloud data through direct server calls, as another device would, then signs
 * the app in with it. It checks that the sign-in's workers all succeed and leave that data in the
 * local database, the per-user settings and the server's push-token state.
 */
package com.evbetor.app.data.work

import app.TestDevice
import app.TestServer
import app.ui.signOut
import com.evbetor.app.injection.RepositoryProvider
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tracking.EventTracker

/** A sign-in brings the account's cloud data to the device and registers its push token. */
@RunWith(RobolectricTestRunner::class)
class SignInSyncTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /** The device's database outlives a test: the next one starts signed out. */
    @After
    fun signOutAfter() = signOut()

    @Test
    fun aSignInPullsTheShelfHistoryAndSettingsAndRegistersThePushToken() {
        TestDevice.online()
        // the account's shelf, history and settings, made on another device
        val email = "cloud${System.nanoTime()}@example.com"
        // The e-mail carries nanoTime so each run registers a fresh account on the server, which
        // is started once per class; the regex takes the session token from the registration
        // reply.
        val token = Regex("\"token\":\"(\\w+)\"").find(WorkRuns.call("auth.register_email", "email=$email&password=secret1&nick_name=Bo"))!!.groupValues[1]
        WorkRuns.call("shelf.cloud_save", "save=1002", token)
        // Book 1003 at chapter 100302, which the history pull is expected to write to the book's
        // extension record.
        WorkRuns.call("shelf.history_save", "{\"books\":[\"1003_100302_0\"]}", token)
        WorkRuns.call("user.config_prefer_save", "user_gender=2&is_system_notify=0&is_update_notify=1", token)
        // Stored before the sign-in so the push registration has this token to send to the server.
        EventTracker.mPreferences.edit().putString("fcm_token", "fcm-token-9").commit()

        val uid = WorkRuns.signIn(email)
        listOf("InitNewBookShelfWorker", "BookshelfPullWorker", "BookHistoryPullWorker", "PullPreferenceSettingsWorker",
            "PushRegisterWorker", "BookShelfOldPushWorker", "IntDefaultFolderWorker", "BookshelfFolderPullWorker",
            "UpdateHistoryProgressWorker", "AsyncUserPreferenceWorker").forEach {
            assertEquals(it, "SUCCEEDED", WorkRuns.await(it).state.name)
        }

        val database = RepositoryProvider.coreStore.database.appDatabase
        assertEquals(1002, WorkRuns.onIo { database.bookShelfDao().get(uid, 1002)!! }.bookId)
        assertEquals(100302, WorkRuns.onIo { database.bookExtensionDao().getBookExtension(uid, 1003)!! }.chapterId)
        assertEquals("2", RepositoryProvider.coreStore.settings.getString("user_gender:$uid"))
        assertEquals("0", RepositoryProvider.coreStore.settings.getString("is_system_notify:$uid"))
        assertEquals("fcm-token-9", TestServer.server.userState(uid, "pushToken"))
    }
}
