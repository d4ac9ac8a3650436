/*
 * Signs in through loginWithWechat, opens the linked-accounts screen and drives its adapter
 * directly. The account counts as linked once its row with snsId wx_gzh reports ic. A click on
 * that row must make the server drop wx_gzh from the accounts that bindAccount returns. Every wait
 * goes through waitUntil, since the looper is paused and the server answers on other threads.
 */
package app.ui.account

import app.TestServer
import app.ui.account.bind.AccountBindItem
import app.ui.account.bind.BindActivity
import app.ui.account.bind.BindFragment
import app.ui.signOut
import app.ui.waitUntil
import com.evbetor.app.injection.RepositoryProvider
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** The linked accounts (BindActivity) against the server. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BindTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /** The device's database outlives a test: the next one starts signed out. */
    @After
    fun signOutAfter() = signOut()

    /** An account signed in with WeChat shows WeChat linked, and a tap on it unlinks it at the server. */
    @Test
    fun theLinkedWeChatIsShownAndUnlinked() {
        signOut()
        // The nanoTime suffix gives each run a new account, so an unlink from an earlier run
        // cannot carry over.
        val user = RepositoryProvider.provideAuthRepository().loginWithWechat(0, "wx-link-${System.nanoTime()}")
            .subscribeOn(Schedulers.io()).blockingGet()
        assertTrue(waitUntil { RepositoryProvider.userId() == user.uid })
        val screen = Robolectric.buildActivity(BindActivity::class.java).setup().get()
        val fragment = screen.supportFragmentManager.findFragmentByTag(BindFragment::class.java.name) as BindFragment
        val adapter = fragment.getBindAdapter()
        // Recomputed on each call, since the row's position is known only once the adapter's data
        // has loaded.
        fun weChat() = adapter.data.indexOfFirst { (it as? AccountBindItem)?.channelInfo?.snsId == "wx_gzh" }
        assertTrue(waitUntil { weChat() >= 0 && (adapter.data[weChat()] as AccountBindItem).channelInfo.ic })

        // The click goes straight to the adapter's item listener at the row's position, as a tap
        // on the row would.
        adapter.onItemClickListener!!.onItemClick(adapter, null, weChat())
        assertTrue(waitUntil {
            RepositoryProvider.provideUserRepository().bindAccount().subscribeOn(Schedulers.io()).blockingGet()
                .accounts.none { it.site == "wx_gzh" }
        })
    }
}
