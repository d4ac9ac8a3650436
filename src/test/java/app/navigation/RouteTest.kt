/*
 * Checks that links handed to UrlRouter.routeUrl start the expected screens: a bare activity
 * routes each link, its Robolectric shadow hands back the started intent, and the package manager
 * resolves that intent against the manifest's filters. The looper is paused, so posted work runs
 * only when a test idles the main looper. Tests that wait for server answers idle it in short
 * steps, under a ten-second limit. Each test ends signed out, since the account links open nothing
 * until a user is signed in.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.TestServer
import app.ui.MainActivity
import app.ui.boutique.BoutiqueActivity
import app.ui.readlog.BookOfflineActivity
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.service.ShareTokenService
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** Links routed through UrlRouter open their screens, resolved through the manifest's filters. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RouteTest {

    companion object {
        /** Before Robolectric creates EvbetorApp; bindService() reaches the real services, as on a device. */
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.startBindingRealServices()

        /**
         * Undoes startServer once every test of the class has run.
         */
        @JvmStatic
        @AfterClass
        fun stopBindingRealServices() = TestServer.stopBindingRealServices()
    }

    /** The device's database outlives a test: the next one starts signed out. */
    @org.junit.After
    fun signOutAfter() = app.ui.signOut()

    /**
     * Built on first use and shared by every routing call of one test; JUnit makes a new instance
     * of the class for each test, so each test gets its own activity.
     */
    private val from: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** The activity that [link] opens: the router's intent, resolved as startActivity() does. */
    private fun opened(link: String): String? {
        UrlRouter.routeUrl(from, link, "test")
        // Null when the router started nothing, as for the account link before sign-in;
        // nextStartedActivity also takes the intent off the queue, so the next call sees only what
        // its own routing started.
        val started = shadowOf(from).nextStartedActivity ?: return null
        // MATCH_DEFAULT_ONLY keeps to filters with the DEFAULT category, as an implicit
        // startActivity() does; an intent that no activity matches gives null.
        return from.packageManager.resolveActivity(started, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.name
    }

    private fun assertOpens(screen: String, vararg paths: String) {
        for (path in paths) assertEquals(path, screen, opened("xsdqapp://app$path"))
    }

    /** Signs a new email account in, as the routes behind a store version need a signed-in user. */
    private fun signIn() {
        val auth = RepositoryProvider.provideAuthRepository()
        // The nanoTime in the address gives each call a new account, so registration never meets
        // one kept from an earlier test; the call blocks on an io thread.
        auth.registerEmail("route${System.nanoTime()}@example.com", "secret1", "Ada").subscribeOn(Schedulers.io()).blockingGet()
        val end = System.currentTimeMillis() + 10_000
        // Sign-in counts as done once the core store version leaves 0. The paused looper is idled
        // in 100 ms steps so the work posted to it runs; after ten seconds the test goes on
        // regardless.
        while (RepositoryProvider.getCoreStoreVersion() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun bookAndReaderLinksOpenTheBookAndTheReader() {
        assertOpens("app.ui.bookdetail.BookDetailActivity", "/book/1001", "/novel/detail/1001")
        assertOpens("group.deny.app.reader.ReaderActivity", "/reader/1001", "/reader/1001/2", "/novel/read/1001")
    }

    @Test
    fun storeLinksOpenTheirLists() {
        assertOpens("app.ui.bookstore.recommend.TopicRecommendActivity", "/recommend/1")
        assertOpens("app.ui.bookstore.storemore.StoreMoreActivity", "/more/1")
        assertOpens("app.ui.booktopic.booktopiclist.TopicListActivity", "/topic/1")
        assertOpens("app.ui.boutique.BoutiqueActivity", "/boutique")
        assertOpens("dmw.xsdq.app.ui.genre.list.search.GenreSearchListActivity", "/done", "/hot", "/free")
        assertOpens("dmw.xsdq.app.ui.ranking.RankingActivity", "/ranking", "/ranking/hot")
        assertOpens("app.ui.genre.GenreActivity", "/genre")
        assertOpens("app.ui.genre.list.GenreListActivity", "/genre/detail")
        assertOpens("app.ui.search.SearchActivity", "/search")
        assertOpens("app.ui.common.ExternalWebActivity", "/h5")
        assertOpens("app.ui.MainActivity", "/somewhere/else")
    }

    @Test
    fun accountLinksOpenTheirScreensOnceSignedIn() {
        assertOpens("app.ui.setting.SettingActivity", "/settings")
        assertOpens("app.ui.actcenter.ActCenterActivity", "/actcenter")
        assertOpens("app.ui.welfare.WelfareActivity", "/lottery")
        // Before sign-in this link starts no activity, so opened returns null.
        assertEquals(null, opened("xsdqapp://app/account/link")) // not before signing in
        signIn()
        assertOpens("dmw.xsdq.app.ui.accountcenter.userinfo.UserInfoActivity", "/account/info")
        assertOpens("app.ui.account.bind.BindActivity", "/account/link")
        assertOpens("app.ui.message.MessageActivity", "/notification")
        assertOpens("app.ui.coupon.CouponActivity", "/cardbox")
        assertOpens("app.ui.payment.PayActivity", "/pay", "/discount")
        assertOpens("app.ui.payment.log.PaymentActivity", "/log/pay")
        assertOpens("app.ui.payment.premium.PremiumActivity", "/log/premium")
    }

    /** The boutique list has its own screen now, which lists the server's books. */
    @Test
    fun theBoutiqueLinkOpensTheBoutiqueList() {
        UrlRouter.routeUrl(from, "xsdqapp://app/boutique", "test")
        // The routed intent is handed to a real BoutiqueActivity, so its list is loaded from the
        // server.
        val boutique = Robolectric.buildActivity(BoutiqueActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // Polls until the server's book title is among the visible texts, idling the looper each
        // round, for up to ten seconds; the assertion then fails with the texts shown.
        while ("The Lighthouse Keeper's Daughter" !in texts(boutique.window.decorView) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(texts(boutique.window.decorView).toString(), "The Lighthouse Keeper's Daughter" in texts(boutique.window.decorView))
    }

    private fun texts(view: View): List<String> = when {
        // A hidden subtree adds nothing, so text in a gone or invisible view cannot end the wait.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A link to home with a share token: ShareTokenService looks it up and home opens the answer. */
    @Test
    fun aShareTokenLinkOpensWhatTheTokenStandsFor() {
        UrlRouter.routeUrl(from, "xsdqapp://app/share?token=abc", "test")
        // Home is built from the routed intent, which carries the token; setting it up starts the
        // lookup service.
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val lookup = shadowOf(home).nextStartedService
        assertEquals(ShareTokenService::class.java.name, lookup.component!!.className)

        // The service is created and given the lookup intent by hand, since a started service does
        // not run by itself here.
        Robolectric.buildService(ShareTokenService::class.java, lookup).create().startCommand(0, 1)
        var opened: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        // Polls home until the service's answer makes it start an activity, idling the looper each
        // round, for up to ten seconds.
        while (opened == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            opened = shadowOf(home).nextStartedActivity
        }
        // The same token is looked up through the repository, so the expected path comes from the
        // server rather than from the test.
        val url = RepositoryProvider.provideShelfRepository().getShareTokenInfo("abc").subscribeOn(Schedulers.io()).blockingGet().url
        // Only the paths are compared, so differences in scheme, host or query between the stored
        // URL and the opened intent do not matter.
        assertEquals(Uri.parse(url).path, opened!!.data!!.path)
    }

    /** The offline manager binds BookDownloadService: a null binder would fail its cast here. */
    @Test
    fun theOfflineManagerBindsTheDownloadService() {
        Robolectric.buildActivity(BookOfflineActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).boundServiceConnections.size)
    }
}
