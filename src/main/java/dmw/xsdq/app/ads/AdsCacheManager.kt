/*
 * Keeps a small LRU cache of ads keyed by slot id and loads interstitial, rewarded or native ads
 * for named pages, driven by ad configs from the repository. When the observer callback c runs, it
 * subscribes to configSubject first and then fetches the configs, which it pushes into that
 * subject. Each emission rebuilds the page-to-slot and page-to-config maps, preloads the slots
 * whose showLimit allows it, and emits true on readySubject. Callers then query by page through
 * getCachedAd or isAdReady, which start loadAd on a miss or an invalid entry. Callback g disposes
 * the subscriptions and empties the cache.
 */
package dmw.xsdq.app.ads

import android.content.Context
import android.os.RemoteException
import android.os.SystemClock

import adclient.AdClientRegistry
import adclient.AdListenerWrapper
import adclient.AdLoaderBuilderProxy
import adclient.AdLoaderBuilderTask
import adclient.AdRequestData
import adclient.AdRequestParams
import adclient.AdRequestParcelFactory
import adclient.FlagRegistry
import adclient.NoOpAdLoader
import adclient.NoOpAdLoaderBuilder

import androidx.collection.LruCache
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.gms.internal.ads.jj_2
import com.google.android.gms.internal.ads.p10
import com.google.android.gms.internal.ads.sk
import com.google.android.gms.internal.ads.w10
import com.google.android.gms.internal.ads.xv
import com.google.android.gms.internal.ads.ys

import gmsads.AdRequest
import gmsads.LoadAdRunnable
import gmsads.NativeAdLoader

import interstitial.InterstitialAd

import model.AdConfig

import nativead.NativeAdLoadedCallback

import com.evbetor.app.injection.RepositoryProvider

import reward.RewardAd

import rx.SchedulerProvider

import java.util.Objects
import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode

/**
 * The constructor is private, so the only instance comes from the companion's instance property.
 */
class AdsCacheManager private constructor() : DefaultLifecycleObserver {

    /**
     * This must be assigned before any config arrives, because every loadAd branch reads it and
     * reading an unset lateinit throws.
     */
    lateinit var context: Context
    private val dataStore = RepositoryProvider.provideRepository()
    /**
     * Holds at most 7 slot entries, so putting an eighth slot evicts the least recently used one.
     */
    private val adCache = LruCache<String, CachedAd>(7)
    /**
     * If two configs share a page, the later one in the list wins, both here and in adConfigs
     * through associateBy.
     */
    private val pageToSlot = mutableMapOf<String, String>()
    private val adConfigs = lazy { mutableMapOf<String, AdConfig>() }
    private var sessionId = 0

    private val configSubject = io.reactivex.subjects.a_2<List<AdConfig>>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private var adLoader: AdsLoader? = null

    // 信号：配置已更新
    val readySubject = io.reactivex.subjects.a_2<Boolean>()

    override fun b(owner: LifecycleOwner) {
    }

    /**
     * The subscription is attached before the fetch starts, so the fetched list already has a
     * handler when it is pushed into configSubject.
     */
    override fun c(owner: LifecycleOwner) {
        // 开始观察配置变化
        observeConfigChange()
        sessionId = RepositoryProvider.sessionId()
        // 开始抓广告配置
        fetchAdConfig()
    }

    override fun e(owner: LifecycleOwner) {
    }

    override fun f(owner: LifecycleOwner) {
    }

    override fun g(owner: LifecycleOwner) {
        disposables.e()
        adCache.evictAll()
    }

    override fun h(owner: LifecycleOwner) {
    }

    // 获取广告配置
    private fun fetchAdConfig() {
        // Each list the repository emits is forwarded to configSubject and handled in
        // observeConfigChange.
        val disposable = dataStore.getAdConfigs()
            .subscribe { adConfigs ->
                configSubject.onNext(adConfigs)
            }
        disposables.b(disposable)
    }

    private fun observeConfigChange() {
        val disposable = configSubject
            .f(SchedulerProvider.main())
            .subscribe { adConfigs ->
                // 清理重置
                val preloadPageList = interstitialPages
                // Both maps are cleared on every emission, so a page that is missing from the new
                // list stops resolving to a slot or a config.
                this.adConfigs.value.clear()
                pageToSlot.clear()
                // Only an empty list empties the cache; otherwise cached entries stay, and loadAd
                // reuses any that are still valid.
                if (adConfigs.isEmpty()) {
                    // 配置为空，清空所有缓存
                    adCache.evictAll()
                } else {
                    // 更新pageToSlot映射
                    pageToSlot.putAll(adConfigs.map { it.page to it.slotId })
                    this.adConfigs.value.putAll(adConfigs.associateBy { it.page })
                    val typeSize = pageToSlot.size
                    val configSize = adConfigs.size
                    adConfigs.forEach {
                        // A showLimit that is positive or exactly -1 triggers a preload; 0 or any
                        // other negative value skips the page.
                        if (it.showLimit > 0 || it.showLimit == -1) {
                            // 预加载广告
                            loadAd(it.page, it.slotId)
                        }
                    }
                }
                // 通知配置已更新
                readySubject.onNext(true)
            }
        disposables.b(disposable)
    }

    /**
     * A page that is in none of the three companion lists loads nothing. For a listed page, a
     * valid cached entry for the slot ends the call early.
     */
    fun loadAd(page: String, slotId: String) {
        if (page in interstitialPages) {
            // 加载插屏广告
            adCache.get(slotId)?.apply {
                if (!isInvalid()) {
                    return
                } else {
                    adCache.remove(slotId)
                }
            }
            // A placeholder with a null ad is cached before the load starts, so a repeat call made
            // before the callback fires finds the entry instead of starting a second load.
            adCache.put(slotId, CachedAd.Interstitial(slotId, null))
            // 加载广告
            InterstitialAd.load(
                context, slotId, AdRequest(AdRequest.Builder()),
                InterstitialLoadCallback(slotId, this, page)
            )
        } else if (page in welfarePages) {
            // 奖励广告
            adCache.get(slotId)?.apply {
                if (!isInvalid()) {
                    return
                } else {
                    adCache.remove(slotId)
                }
            }
            adCache.put(slotId, CachedAd.Rewarded(slotId, null))
            // 加载广告
            RewardAd.load(
                context, slotId, AdRequest(AdRequest.Builder()),
                RewardLoadCallback(slotId, this, page)
            )
        } else if (page in detailPages) {
            // 书籍详情广告
            adCache.get(slotId)?.apply {
                isInvalid()
                if (!isInvalid()) {
                    return
                } else {
                    adCache.remove(slotId)
                }
            }
            adCache.put(slotId, CachedAd.Native(slotId))
            Objects.toString(context)
            // 加载 Native 广告
            val adContext = context
            val clientApi = AdClientRegistry.instance.clientApi
            val builder = AdLoaderBuilderTask(clientApi, adContext, slotId, ys())
                .execute(adContext, false) as AdLoaderBuilderProxy
            val nativeListener = NativeAdLoadedCallback(page, this, slotId)
            try {
                builder.setNativeAdListener(xv(nativeListener))
            } catch (e: RemoteException) {
                // If attaching the listener fails, the RemoteException is swallowed and building
                // continues without that listener.
                w10.a
            }
            val eventListener = NativeAdEventListener(page, this, slotId)
            try {
                builder.setAdListener(AdListenerWrapper(eventListener))
            } catch (e: RemoteException) {
                w10.a
            }
            val loader = try {
                NativeAdLoader(adContext, builder.buildLoader())
            } catch (e: RemoteException) {
                // If building fails, a loader backed by NoOpAdLoader is used so the code below
                // still has a loader.
                w10.a
                // 构建失败时使用空加载器
                NativeAdLoader(adContext, NoOpAdLoader(NoOpAdLoaderBuilder()))
            }
            // detailPages holds only "detail", so every page that reaches this branch passes this
            // check.
            if (page == "detail") {
                val params = AdRequestParams()
                // Adds a fixed test device id to the request parameters.
                params.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB")
                val requestData = AdRequestData(params)
                val loaderContext = loader.context
                jj_2.a(loaderContext)
                // When both flags read true, the load runs through p10.a.execute and the method
                // returns; otherwise the request goes straight to the loader proxy below.
                if (sk.a.g() as Boolean) {
                    val flag = jj_2.q9
                    if (FlagRegistry.instance.flags.read(flag) as Boolean) {
                        // 在后台线程发起请求
                        p10.a.execute(LoadAdRunnable(loader, 0, requestData))
                        return
                    }
                }
                try {
                    val proxy = loader.loaderProxy
                    proxy.loadAd(AdRequestParcelFactory.create(loaderContext, requestData))
                } catch (e: RemoteException) {
                    w10.a
                }
            }
        }
    }

    /**
     * Returns null for a page that is absent from the most recent config list.
     */
    fun getAdConfig(page: String): AdConfig? = adConfigs.value[page]

    /**
     * A valid entry is returned as is. A missing or invalid entry starts a load and returns null,
     * so the caller has to ask again later. A page with no slot returns null without loading.
     */
    fun getCachedAd(page: String): CachedAd? {
        val slotId = pageToSlot[page] ?: return null
        adCache.get(slotId)?.let {
            if (!it.isInvalid()) {
                // 返回缓存的广告
                return it
            }
        }
        // 加载广告
        loadAd(page, slotId)
        return null
    }

    fun isAdReady(page: String): Boolean {
        val slotId = pageToSlot[page] ?: return false
        adCache.get(slotId)?.let {
            if (!it.isInvalid()) {
                // 广告超过50分钟视为无效
                var adValid = SystemClock.elapsedRealtime() - it.loadTime <= TimeUnit.MINUTES.toMillis(50)
                // 检查广告是否加载完成
                adValid = adValid && (it.state == LoadingState.LOADED)
                // 检查广告是否在展示时间
                val c = adConfigs.value[page]
                // For example, with intervalSeconds 30 and the last show 20 s ago, 20,000 < 30,000
                // gives false. showLimit 0 also blocks the ad, while -1 passes.
                val showAd = c != null && (System.currentTimeMillis() - c.lastShowTime >= c.intervalSeconds * 1000L && c.showLimit != 0)
                // 返回广告总有效状态
                return adValid && showAd
            }
        }
        // 加载广告
        loadAd(page, slotId)
        // Returns false while a fresh load is started for the slot.
        return false
    }

    companion object {
        /**
         * The synchronized lazy creates one shared instance even when first accessed from several
         * threads.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdsCacheManager()
        }

        /**
         * These lists pick the loading branch in loadAd.
         */
        val interstitialPages = arrayListOf("check_in", "chapter_end", "reward_item_list")
        val welfarePages = arrayListOf("welfare_task")
        val detailPages = arrayListOf("detail")
    }

}
