package group.deny.ad

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.R
import app.TestServer
import app.ads.AdsCacheManager
import app.ui.MainActivity
import app.ui.signIn
import app.ui.signOut
import app.ui.waitUntil
import com.google.android.gms.measurement.internal.x_2
import group.deny.ad.admob.AdHolder
import group.deny.ad.admob.AdManager
import group.deny.ad.admob.LoadingState
import group.deny.ad.interstitial.InterstitialActivity
import group.deny.ad.interstitial.InterstitialAdMobActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * The ad placements: the server's ads config reaching both ad managers, the AdMob stand-in's
 * "no fill" and each page's no-ad path, the interstitial pages and the free gift's rewarded ad.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AdsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    @After
    fun signOutAfter() = signOut()

    private fun configsLoaded() = waitUntil { AdManager.instance.getAdConfig("plug_screen") != null }

    /** A signed-in user's ads config comes from the server, with each placement's AdMob unit. */
    @Test
    fun theServersAdsConfigReachesThePlacements() {
        signIn()
        assertTrue(configsLoaded())
        val providers = com.evbetor.app.injection.RepositoryProvider
        assertTrue(waitUntil { providers.adsStore.userId() == providers.userId() }) // the user's own list: ads.list_new
        assertEquals("ca-app-pub-0000000000000000/1000000006", AdManager.instance.getAdConfig("plug_screen")!!.adUnitId)
        assertTrue(waitUntil { AdsCacheManager.getInstance().getConfig("check_in") != null })
    }

    /** Without fill no placement has an ad to give: the rewarded, native and check-in pages get none. */
    @Test
    fun noPlacementHasAnAdWithoutFill() {
        signIn()
        assertTrue(configsLoaded())
        assertNull(AdManager.instance.consumeAdByPage2("reward_video", true))
        assertNull(AdManager.instance.consumeAdByPage2("reader_fullscreen_native", false))
        waitUntil(2) { false }
        assertFalse(AdsCacheManager.getInstance().hasReward("check_in"))
    }

    /** With a plug-screen ad ready (as the ad host would load it) a new home screen opens its page, which shows it; the next, with none, closes at once. */
    @Test
    fun theHomeScreenOpensThePlugScreenPage() {
        signIn()
        assertTrue(configsLoaded())
        val unit = AdManager.instance.adUnitIds["plug_screen"]!!
        AdManager.instance.pendingAds[unit] = mutableListOf(AdHolder.Interstitial(unit).apply { state = LoadingState.LOADED })
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val started = generateSequence { shadowOf(home).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), InterstitialAdMobActivity::class.java.name in started)

        val page = Robolectric.buildActivity(InterstitialAdMobActivity::class.java,
            Intent().putExtra("ad_page_key", "plug_screen")).setup().get()
        assertFalse(page.isFinishing)
        val next = Robolectric.buildActivity(InterstitialAdMobActivity::class.java,
            Intent().putExtra("ad_page_key", "plug_screen")).setup().get()
        assertTrue(next.isFinishing)
    }

    /** The full-screen native ad page goes back with its button. */
    @Test
    fun theNativeAdPageGoesBack() {
        val page = Robolectric.buildActivity(InterstitialActivity::class.java,
            Intent().putExtra("ad_page_key", "reader_fullscreen_native")).setup().get()
        page.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(page.isFinishing)
    }

    /** The free gift needs a rewarded ad: with none loaded its button asks for one and stays off. */
    @Test
    fun theFreeGiftWaitsForARewardedAd() {
        signIn()
        assertTrue(configsLoaded())
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = x_2.c(1001)
        dialog.show(host.supportFragmentManager, "reward")
        waitUntil(2) { false }
        app.ui.Screens.tap(dialog.requireView(), "FREE")
        waitUntil(1) { false }
        val commit = dialog.requireView().findViewById<TextView>(R.id.dialog_reward_commit)
        assertEquals("Watch an ad to send", commit.text.toString())
        assertFalse(commit.isEnabled)
    }
}
