/*
 * Keeps ad placement state in one shared instance and starts loads per page. Configs map a page
 * name to an ad unit id, and pendingAds keys holder lists by that id, so pages sharing an id share
 * one list. loadIfNeeded checks interval and weight, then loadAdForPlacement picks a path by page
 * name and adds a holder only when no unexpired one remains. consumeAdByPage2 hands out ready
 * holders and starts a reload once the list runs dry.
 */
package group.deny.ad.admob

import adconfig.AdConfig
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import io.reactivex.disposables.CompositeDisposable
import kotlin.LazyThreadSafetyMode

class AdManager {

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Created on first access under a lock; every caller shares this one object.
         */
        val instance: AdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdManager() }
    }
    private val disposables = CompositeDisposable()
    val adUnitIds = LinkedHashMap<String, String>()
    /**
     * Maps a unit id to its holders. Each load path adds a holder only to an empty list, so right
     * after adding a list holds exactly one.
     */
    val pendingAds = LinkedHashMap<String, MutableList<AdHolder>>()
    var adConfigList: List<AdConfig> = emptyList()
    //广告配置映射管理
    val adConfigs: MutableMap<String, AdConfig> by lazy {
        mutableMapOf()
    }

    /** The placement of [page], null when the configs name no such page. */
    fun getAdConfig(page: String): AdConfig? = adConfigs[page]

    //广告设置回调
    val configsLoaded = MutableLiveData<Boolean>()
    //广告加载状态回调
    val rewardedLoadingState = MutableLiveData<LoadingState>()
    val bannerLoadingState = MutableLiveData<LoadingState>()
    val nativeLoadingState = MutableLiveData<LoadingState>()

    /**
     * Must be assigned before any banner, interstitial or rewarded load, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context


    //广告最小间隔限制
    fun loadIfNeeded(config: AdConfig) {
        // Example: intervalSeconds 30 gives 30000 ms, so a config last shown 20000 ms ago is
        // skipped and one shown 30000 ms ago is loaded; a zero or negative interval never blocks.
        val gapMillis = config.intervalSeconds.toLong() * 1000L
        val isIntervalExceeded = config.intervalSeconds <= 0 || (System.currentTimeMillis() - config.lastShowTime) >= gapMillis
        //不加载异常权重配置
        val needLoad = isIntervalExceeded && config.weight > 0
        if (needLoad) {
            val adId: String? = adUnitIds[config.pageName]
            // The unit id comes from adUnitIds, not config.adUnitId; a page missing from that map
            // gives a null list, which counts as not ready and triggers a load.
            val pendings: MutableList<AdHolder>? = pendingAds[adId]
            if (pendings == null || pendings.none { it.isReady() }) {
                loadAdForPlacement(config.pageName,config.adUnitId)
            }
        }
    }

    fun loadAdForPlacement(name: String, adId: String) {
        when (name) {
            // 横幅广告场景 (最多1个)
            "bookshelf_banner",
            "mine_banner",
            "home_banner",
            "reader_bottom" -> {
                val list = pendingAds.getOrPut(adId) { mutableListOf() }
                list.removeAll { it.isExpired() }
                if (list.size < 1) {
                    list.add(AdHolder.Banner(adId))
                    bannerLoadingState.postValue(LoadingState.LOADING)

                    val adView = AdView(context)
                    adView.setAdSize(AdSize.BANNER)
                    adView.adUnitId = adId
                    adView.loadAd(AdRequest.Builder().build())
                }
            }
            "reader_bottom_native",
            "reader_fullscreen_native" -> {
                val list = pendingAds.getOrPut(adId) { mutableListOf() }
                list.removeAll { it.isExpired() }
                // Native only records a holder and posts LOADING; no load request is made here.
                if (list.size >= 1) return
                list.add(AdHolder.Native(adId))
                nativeLoadingState.postValue(LoadingState.LOADING)
            }
            "banner_ad_close",
            "reward_item_list",
            "chapter_end",
            "h5_rewarded10",
            "check_in",
            "h5_rewarded1",
            "h5_rewarded2",
            "h5_rewarded3",
            "h5_rewarded4",
            "h5_rewarded5",
            "h5_rewarded6",
            "h5_rewarded7",
            "h5_rewarded8",
            "h5_rewarded9"-> {
                loadRewardedAd(adId)
            }
            "plug_screen",
            "h5_interstitial10",
            "h5_interstitial1",
            "h5_interstitial2",
            "h5_interstitial3",
            "h5_interstitial4",
            "h5_interstitial5",
            "h5_interstitial6",
            "h5_interstitial7",
            "h5_interstitial8",
            "h5_interstitial9" -> {
                val list = pendingAds.getOrPut(adId) { mutableListOf() }
                list.removeAll { it.isExpired() }
                if (list.isNotEmpty()) return
                list.add(AdHolder.Interstitial(adId))
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(context, adId, adRequest, object : InterstitialAdLoadCallback() {})
            }
            // 其他场景
            else -> {
                // 查找第一个激励广告配置
                adConfigList.firstOrNull { it.pageName == name && it.adType == 2 }?.let { loadRewardedAd(it.adUnitId) }
            }
        }
    }

    /**
     * Returns the last ready holder for the page, or null. With autoLoad true the returned holder
     * is removed from the list. An unknown or empty unit id posts FAILED to all three loading
     * states.
     */
    fun consumeAdByPage2(name: String, autoLoad: Boolean): AdHolder? {
        val adId = adUnitIds[name]
        if (adId.isNullOrEmpty()) {
            rewardedLoadingState.postValue(LoadingState.FAILED)
            bannerLoadingState.postValue(LoadingState.FAILED)
            nativeLoadingState.postValue(LoadingState.FAILED)
            return null
        }
        // A missing list becomes a fresh empty list that is not stored in pendingAds, so removals
        // on it are lost.
        val pendings = pendingAds[adId] ?: mutableListOf()
        //预选排除异常广告
        pendings.removeAll { it.isExpired() }
        //取pendings中最后一个可用广告
        val ad = pendings.lastOrNull { it.isReady() }
        if (autoLoad && ad!=null) pendings.remove(ad)
        // Example: a single ready holder taken with autoLoad true empties the list, so a
        // replacement load starts at once; with autoLoad false the holder stays and no load
        // starts.
        if (pendings.isEmpty()) {
            loadAdForPlacement(name, adId)
        }
        return ad
    }

    /**
     * Used both by the rewarded page names and by the fallback for configs with adType 2; returns
     * early while any unexpired holder exists for adId.
     */
    fun loadRewardedAd(adId: String) {
        val pendings = pendingAds.getOrPut(adId) { mutableListOf() }
        pendings.removeAll { it.isExpired() }
        if (pendings.size > 0) return
        pendings.add(AdHolder.Rewarded(adId))
        rewardedLoadingState.postValue(LoadingState.LOADING)
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(context, adId, adRequest, object : RewardedAdLoadCallback() {})
    }
}
