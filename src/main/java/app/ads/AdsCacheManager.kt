package app.ads

import android.os.Handler
import android.os.Looper
import app.bookstore.model.AdConfig
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import group.deny.ad.admob.AdManager
import group.deny.ad.core.AdsConfigModel
import group.deny.ad.manager.AdmobManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * The ads of the pages that an [AdsDelegateFragment] serves, one loaded ad per page: it keeps the
 * ad module's stored configs as [AdConfig]s (re-emitted through [refreshSubject] whenever they
 * change), loads each rewarded (type 2) and interstitial (type 3) page's ad with the AdMob
 * context of [AdManager], tells [configSubscription] the page whose ad became ready, and hands the
 * ad out once to the page that shows it ([advanceToNextAd]), loading the next one.
 */
class AdsCacheManager private constructor() {

    /** The configs by page; the ad delegate writes their state and timer. */
    private val configs = LinkedHashMap<String, AdConfig>()

    /** The ad models behind [configs], by page, to know each page's ad unit and type. */
    private val models = HashMap<String, AdsConfigModel>()

    /** Wall-clock millis of each page's last shown ad; kept across config refreshes. */
    private val lastShowTimes = HashMap<String, Long>()

    private val loadedAds = HashMap<String, AdEntry>()

    /** The pages whose ad request is under way, so a page never loads two at once. */
    private val loadingPages = HashSet<String>()

    private val mainHandler = Handler(Looper.getMainLooper())

    private var configDisposable: Disposable? = null

    /** Emits true each time the configs were read anew. */
    val refreshSubject = io.reactivex.subjects.a_2<Boolean>()

    /** Told the page whose ad became ready; the attached ad delegate sets it. */
    var configSubscription: Consumer<Any?>? = null

    /** Starts reading the stored configs once the ad module's repository is set. */
    private fun observeConfigs() {
        if (configDisposable != null) return
        configDisposable = AdmobManager.adsRepository.getAllConfigFlow()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list -> onConfigs(list) }, { it.printStackTrace() })
    }

    private fun onConfigs(list: List<AdsConfigModel>) {
        configs.clear()
        models.clear()
        for (model in list) {
            models[model.page] = model
            configs[model.page] = model.toAdConfig()
        }
        // Ads of pages that no config names any more are dropped.
        loadedAds.keys.retainAll(configs.keys)
        for (page in configs.keys) {
            loadIfNeeded(page)
        }
        refreshSubject.onNext(true)
    }

    /**
     * As the AdMob delegate reads a placement: the ad's reward type and amount are what the reward
     * request sends as its id and version.
     */
    private fun AdsConfigModel.toAdConfig() = AdConfig(
        id = id.toString(),
        platform = "admob",
        page = page,
        pageTitle = "",
        desc = "",
        reward = rewardAmount,
        showNum = showNum,
        interval = interval,
        lastShowTime = lastShowTimes[page] ?: 0L,
        totalNum = showNum,
        versionId = rewardAmount,
        pageId = rewardType,
        type = adType,
        advertisType = adType
    )

    fun getAdConfig(page: String): AdConfig? = configs[page]

    /** The config of [page], as [getAdConfig]. */
    fun getConfig(page: String): AdConfig? = getAdConfig(page)

    /**
     * Whether [page] has a fresh ad it may show now: it has shows left (-1 for no limit) and its
     * interval since the last show has passed.
     */
    fun isAdReady(page: String): Boolean {
        val config = getAdConfig(page) ?: return false
        val entry = loadedAds[page] ?: return false
        if (entry.isExpired()) {
            loadedAds.remove(page)
            loadIfNeeded(page)
            return false
        }
        return config.showNum != 0 &&
            System.currentTimeMillis() - config.lastShowTime >= config.interval * 1000L
    }

    /** Whether the page's rewarded ad can be watched now, as [isAdReady]. */
    fun hasReward(page: String): Boolean = isAdReady(page)

    /** The ad object ready for [page], null when none is loaded. */
    fun getLoadedAd(page: String): Any? = loadedAds[page]?.ad

    /**
     * Takes [page]'s ad out to be shown: its last show time is now, and the next ad is requested.
     * Null when the page has no ad.
     */
    fun advanceToNextAd(page: String): AdEntry? {
        val entry = loadedAds.remove(page) ?: return null
        val now = System.currentTimeMillis()
        lastShowTimes[page] = now
        configs[page]?.let { configs[page] = it.copy(lastShowTime = now) }
        loadIfNeeded(page)
        return if (entry.isExpired()) null else entry
    }

    private fun loadIfNeeded(page: String) {
        val model = models[page] ?: return
        if (loadedAds[page] != null || page in loadingPages || model.adUnitId.isEmpty()) return
        // Ads load with the context the AdMob manager was given at start-up.
        val context = AdManager.instance.context
        when (model.adType) {
            2 -> {
                loadingPages.add(page)
                RewardedAd.load(context, model.adUnitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedAd) {
                        // A rewarded ad whose config grants a reward carries it (server-side
                        // verified); the others ask the server for the reward after the show.
                        onLoaded(page, if (model.rewardAmount > 0) CatalogViewModel(VerifiedRewardedAd(ad)) else ChapterEndClickListener(ShownRewardedAd(ad)))
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        loadingPages.remove(page)
                    }
                })
            }
            3 -> {
                loadingPages.add(page)
                InterstitialAd.load(context, model.adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        onLoaded(page, MenuAreaClickListener(ad))
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        loadingPages.remove(page)
                    }
                })
            }
        }
    }

    private fun onLoaded(page: String, entry: AdEntry) {
        mainHandler.post {
            loadingPages.remove(page)
            loadedAds[page] = entry
            configSubscription?.accept(page)
        }
    }

    companion object {
        private val shared: AdsCacheManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdsCacheManager() }

        @JvmStatic
        fun getInstance(): AdsCacheManager = shared.also { it.observeConfigs() }
    }
}
