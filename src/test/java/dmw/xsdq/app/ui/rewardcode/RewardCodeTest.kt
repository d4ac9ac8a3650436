package dmw.xsdq.app.ui.rewardcode

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.R
import app.TestServer
import app.ui.signOut
import app.ui.signIn
import app.ui.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

/** Redeeming a reward code against the server. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RewardCodeTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /** The device's database outlives a test: the next one starts signed out. */
    @After
    fun signOutAfter() = signOut()

    /** A code under 6 characters is refused on the spot; a known one is redeemed and the field cleared. */
    @Test
    fun aShortCodeIsRefusedAndAKnownOneRedeemed() {
        signIn("Ada")
        val screen = Robolectric.buildActivity(RewardCodeActivity::class.java).setup().get()
        val code = screen.findViewById<EditText>(R.id.reward_code_edit)
        val submit = screen.findViewById<View>(R.id.reward_code_submit)

        code.setText("ABC")
        submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(screen.getString(R.string.error_text_reward_code), ShadowToast.getTextOfLatestToast())

        code.setText("WELCOME100")
        submit.performClick()
        assertTrue(waitUntil { code.text.isEmpty() })
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast())
    }
}
