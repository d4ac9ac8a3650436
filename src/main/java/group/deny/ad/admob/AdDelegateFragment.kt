package group.deny.ad.admob

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import group.deny.ad.manager.AdmobManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The headless fragment an ad page adds to reach the shared [AdManager]: it relays the manager's
 * load states and configs to its listeners for the pages of its "pages" argument, hands out and
 * shows those pages' ads, and tells the listeners when an ad was shown or closed.
 */
class AdDelegateFragment : Fragment() {

    val listeners = CopyOnWriteArrayList<AdInteractionCallback>()

    /** A missing "pages" argument gives no pages. */
    val pages: ArrayList<String> by lazy {
        arguments?.getStringArrayList("pages") ?: arrayListOf()
    }

    /** The ad data of this fragment's pages: their configs and the rewards of watched ads. */
    val adsDelegate: AdsDelegateViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                modelClass.cast(AdsDelegateViewModel(pages.toMutableSet(), AdmobManager.adsRepository))!!
        }).get(AdsDelegateViewModel::class.java)
    }

    /** The placements, as the AdMob manager keeps them. */
    val adConfigViewModel: AdManager
        get() = AdManager.instance

    fun addListener(listener: AdInteractionCallback) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val manager = AdManager.instance
        manager.configsLoaded.observe(this) {
            val configs = manager.adConfigs.filterKeys { it in pages }
            listeners.forEach { it.onConfigsLoaded(configs) }
        }
        manager.rewardedLoadingState.observe(this) { state ->
            listeners.forEach { it.onLoadingStateChanged(state) }
            pages.forEach { page -> listeners.forEach { it.onPageLoadingStateChanged(page, state) } }
        }
        manager.bannerLoadingState.observe(this) { state ->
            listeners.forEach { it.onGlobalLoadingStateChanged(state) }
        }
        manager.nativeLoadingState.observe(this) { state ->
            listeners.forEach { it.onGlobalLoadingStateChanged(state) }
        }
    }

    /**
     * The ready ad of [page], taken from the queue when [autoLoad] (which also refills it): a
     * native ad as a [NativeAdLoadResult], any other as its [AdHolder]; null when none is ready.
     */
    fun getAd(page: String, autoLoad: Boolean): Any? {
        val ad = AdManager.instance.consumeAdByPage2(page, autoLoad) ?: return null
        if (ad is AdHolder.Native) {
            return ad.nativeAd?.let { NativeAdLoadResult(it) }
        }
        return ad
    }

    /** Shows [page]'s ad; with none ready the page is closed at once, as after a failed show. */
    fun showAd(page: String) {
        val ad = AdManager.instance.consumeAdByPage2(page, true)
        if (ad == null || !ad.isReady()) {
            onAdClosed(page)
            return
        }
        listeners.forEach { it.onAdShown(page) }
    }

    /** [page]'s ad was watched through: the listeners see it shown. */
    fun onAdCompleted(page: String) {
        listeners.forEach { it.onAdShown(page) }
    }

    fun onAdClosed(page: String) {
        listeners.forEach { it.onAdClosed(page) }
    }

    override fun onDestroy() {
        listeners.clear()
        super.onDestroy()
    }
}
