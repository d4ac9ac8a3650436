package app.ui.setting

import app.TestServer
import app.ui.signOut
import com.evbetor.app.data.work.WorkRuns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The settings' push switch keeps the choice and saves it with the account's settings. */
@RunWith(RobolectricTestRunner::class)
class PushSwitchTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /** The device's database outlives a test: the next one starts signed out. */
    @After
    fun signOutAfter() = signOut()

    @Test
    fun turningPushOffIsKeptAndSavedOnTheServer() {
        val uid = WorkRuns.signIn()
        WorkRuns.await("PullPreferenceSettingsWorker") // the sign-in's pull of the account's settings (on) ends before a user's tap
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val switch = settings.binding.settings.settingReceivePush
        assertTrue(switch.isChecked)
        WorkRuns.forget()

        switch.performClick()

        assertEquals("SUCCEEDED", WorkRuns.await("SyncPreferenceSettingsWorker").state.name)
        assertEquals(0, (TestServer.server.userState(uid, "configPrefer") as Map<*, *>)["is_system_notify"])
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertFalse(again.binding.settings.settingReceivePush.isChecked)
    }
}
