package app.ui.coupon

import app.TestServer
import app.ui.signOut
import app.ui.screen
import app.ui.signIn
import app.ui.waitForText
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** The coupon list (card box) against the server. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CouponTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /** The device's database outlives a test: the next one starts signed out. */
    @After
    fun signOutAfter() = signOut()

    /** A new account's coupons list as valid ones, each under its own title with its own label. */
    @Test
    fun aNewAccountsCouponsListAsValid() {
        signIn("Ada")
        val coupons = Robolectric.buildActivity(CouponActivity::class.java).setup().get()
        val shown = waitForText(coupons, "Free chapter")
        assertTrue(shown.toString(), "10% off coins" in shown && "-10% on coins" in shown && "1 chapter free" in shown)
        assertTrue(shown.toString(), shown.any { it.startsWith("Valid until") })
    }
}
