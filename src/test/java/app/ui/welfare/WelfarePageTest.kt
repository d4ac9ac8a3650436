package app.ui.welfare

import app.TestServer
import app.ui.Screens
import com.evbetor.app.injection.RepositoryProvider
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** The rewards page against the server in stubs/. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WelfarePageTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    @After
    fun signOut() = Screens.signOut()

    /** Checking in keeps the button checked in; a finished task's reward is claimed into the balance and the bonus log. */
    @Test
    fun aCheckInStaysCheckedInAndItsTaskRewardIsClaimedIntoTheBalance() {
        Screens.signIn()
        val page = Robolectric.buildActivity(WelfareActivity::class.java).setup().get()
        val root = { page.window.decorView }
        Screens.waitFor(root) { "Check in now" in it }
        Screens.tap(root(), "Check in now")
        val checkedIn = Screens.waitFor(root) { "Checked in" in it }
        assertTrue(checkedIn.toString(), "Checked in" in checkedIn && "Check in now" !in checkedIn)
        val list = page.findViewById<androidx.recyclerview.widget.RecyclerView>(app.R.id.benefits_list_view)
        for (step in 0 until 20) {
            if (Screens.find(root(), "Claim") != null) break
            list.scrollBy(0, 200)
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        page.supportFragmentManager.fragments.filterIsInstance<WelfareFragment>().first()
            .childFragmentManager.findFragmentByTag("SignSuccessDialog")?.let {
                (it as androidx.fragment.app.DialogFragment).dismissAllowingStateLoss()
            }

        Screens.tap(root(), "Claim")
        Screens.waitFor(root) { "Claim" !in it }
        val balance = RepositoryProvider.coreStore.network.api.getBalance().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals("day 1's check-in and the first task's reward (one-time: signed in)", 10 + 30, balance.freeBalance)

        // The bonus log lists the newest grant first, once, with its amount and the balance above it.
        val log = Robolectric.buildActivity(app.ui.payment.premium.PremiumActivity::class.java).setup().get()
        val rows = Screens.waitFor({ log.window.decorView }) { "+30" in it && "40" in it }
        assertEquals(rows.toString(), 1, rows.count { it == "+30" })
        assertTrue(rows.toString(), "40" in rows)
    }
}
