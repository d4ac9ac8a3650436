/*
 * Tracks the ad state of each page for a host fragment and reports it through AdListener
 * callbacks. Page configs come from the shared AdsCacheManager, and showPageAd sorts each page
 * into one of four states: ready, cooling down, available or out of shows. onAttach subscribes to
 * the manager's refresh stream and the view model's reward stream, and onDestroy disposes both.
 * When a page's ad closes, onPageClosed resets the reward fields and shows or counts the next
 * entry the manager returns.
 */
package app.ads

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.measurement.e4_2
import com.google.firebase.crashlytics.internal.settings.c_2
import com.evbetor.app.injection.RepositoryProvider
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.ads.PopupHolder
import app.dispatch.BannerClickBinding
import group.deny.ad.admob.FragmentTask
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.b_2
import io.reactivex.internal.operators.observable.l_2
import kotlin.collections.p0_2
import model.RewardResult
import schedulers.AppSchedulers
import app.work.WorkScheduler

class AdsDelegateFragment : Fragment(), com.google.firebase.crashlytics.internal.settings.c_2.AdPageOwner {
    /**
     * Cast to AdListener on every callback, so whatever is set here must also implement
     * AdListener.
     */
    var host: Fragment? = null
    /**
     * While false, a reward amount that arrives is not sent to the host and hasPendingReward is
     * set instead.
     */
    var isReady: Boolean = false
    var hasPendingReward: Boolean = false
    var rewardAmount: Int = 0

    /** Set when the shown rewarded ad granted its reward ([reward]); read when it is dismissed. */
    var rewardEarned: Boolean = false
    var reward: Int = 0

    /** Set when the shown ad was dismissed before it granted its reward. */
    var dismissedWithoutReward: Boolean = false

    /**
     * Holds both subscriptions made in onAttach so that onDestroy can dispose them together.
     */
    val mDisposable: Lazy<CompositeDisposable> = lazy { CompositeDisposable() }

    private val adManager: Lazy<AdsCacheManager> = lazy {
        AdsCacheManager.getInstance()
    }

    /**
     * Page keys from the "pages" argument; an empty list when the argument is missing.
     */
    val pages: ArrayList<String> by lazy {
        arguments?.getStringArrayList("pages") ?: arrayListOf()
    }

    val mViewModel: AdsDelegateViewModel by viewModels { ViewModelFactory(pages, 0) }

    val adCallback: c_2 = c_2(this, 6)

    fun showPageAd(page: String) {
        // A loaded ad wins over the timing checks below: the state becomes 1, the host gets the
        // config and the loaded ad, and the method returns.
        if (getAdManager().isAdReady(page) && host != null) {
            val config = getAdManager().getAdConfig(page)
            if (config != null) {
                config.state = 1
                (host as AdListener).onPairAdded(Pair(page, config))
                (host as AdListener).onParamsLoaded(p0_2.f(arrayOf(Pair(page, getAdManager().getLoadedAd(page)))))
            }
            return
        }

        val config = getAdManager().getAdConfig(page)
        if (config != null) {
            val refreshInterval = config.interval
            val pageId = config.page
            val lastShowTime = config.lastShowTime
            val remainingCount = config.showNum

            // Example: an interval of 30 s, a last show 10 s ago and shows left gives 10000 <
            // 30000, so the state is 2 and the timer is 30000 - 10000 = 20000 ms.
            if (remainingCount != 0 && System.currentTimeMillis() - lastShowTime < refreshInterval * 1000L) {
                config.state = 2
                // Time left until the interval since the last show has passed
                config.timer = refreshInterval * 1000L - (System.currentTimeMillis() - lastShowTime)
                (host as AdListener?)?.onPairUpdated(Pair(pageId, config))
                return
            }

            // Once the interval has passed with shows left, the state is 0; with no shows left it
            // is 3, whatever the time.
            if (remainingCount != 0 && System.currentTimeMillis() - lastShowTime >= refreshInterval * 1000L) {
                config.state = 0
                (host as AdListener?)?.onPairUpdated(Pair(pageId, config))
            } else if (remainingCount == 0) {
                config.state = 3
                (host as AdListener?)?.onPairUpdated(Pair(pageId, config))
            }
        }
    }

    fun getAdManager(): AdsCacheManager = adManager.value

    /** The host, as the listener its callbacks go to; a host must be a fragment. */
    var adInteractionChangedListener: AdListener?
        get() = host as AdListener?
        set(value) {
            // A listener that is not a Fragment makes this cast throw.
            host = value as Fragment?
        }

    /** Re-evaluates [page]'s ad state for the host, as when the configs refresh. */
    fun loadPage(page: String) {
        showPageAd(page)
    }

    /**
     * [page]'s ad was watched through: its reward (the amount the reward request gave) is earned
     * and handed on when the ad is dismissed.
     */
    fun onAdCompleted(page: String) {
        rewardEarned = true
        reward = rewardAmount
    }

    override fun refreshPageState(page: String) {
        if (getAdManager().isAdReady(page) && host != null) {
            (host as AdListener).onPairAdded(Pair(page, getAdManager().getAdConfig(page)))
            (host as AdListener).onParamsLoaded(p0_2.f(arrayOf(Pair(page, getAdManager().getLoadedAd(page)))))
        }
    }

    fun decrementShowNum(page: String) {
        mViewModel.decrementAdConfigShowNum(page)
    }

    /**
     * The reward fields are cleared before the manager is asked for the next entry, so an earlier
     * reward is not carried over to the next ad.
     */
    fun onPageClosed(page: String) {
        isReady = false
        hasPendingReward = false
        rewardAmount = 0
        rewardEarned = false
        reward = 0

        var removed: AdEntry? = getAdManager().advanceToNextAd(page)
        if (removed == null) return

        // A native ad gets options holding the store version and this page, a task bound to this
        // fragment, and a click binding, and is then shown on the activity.
        if (removed is CatalogViewModel) {
            val nativeAd = (removed as? CatalogViewModel)?.nativeAd
            if (nativeAd != null) {
                val options = e4_2(2)
                options.b = RepositoryProvider.getCoreStoreVersion().toString()
                options.c = page
                nativeAd.b(PopupHolder(options))
                nativeAd.c.a = FragmentTask(page, this)
                nativeAd.c(requireActivity(), BannerClickBinding(6, this, page))
            }
        }

        if (removed is ChapterEndClickListener) {
            val rewardedAd = (removed as? ChapterEndClickListener)?.rewardedAd
            if (rewardedAd != null) {
                // The rewarded ad is shown, its page's show count goes down, and a reward is
                // requested for the config's page and version ids.
                rewardedAd.b(requireActivity())

                decrementShowNum(page)

                // Only "welfare_task" is re-evaluated at once so that the host sees its new state.
                if (page == "welfare_task") {
                    showPageAd("welfare_task")
                }

                val config = getAdManager().getAdConfig(page)
                if (config != null) {
                    mViewModel.fetchReward(config.pageId, config.versionId)
                }
                System.out.javaClass
            }
        }

        // Any other entry type stops here; a menu-area entry only uses up one show.
        if (removed !is MenuAreaClickListener) return
        decrementShowNum(page)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Each refresh emission is observed on the main thread and re-evaluates every listed page
        // that has a config.
        val adConfigs = l_2(
            getAdManager().refreshSubject.d(AppSchedulers.mainThread()),
            FunctionAdapter(0) { _: Boolean? ->
                for (page in pages) {
                    if (getAdManager().getAdConfig(page) != null) {
                        showPageAd(page)
                    }
                }
            },
            b_2.d,
            b_2.c
        ).f()

        val rewardSubject = mViewModel.rewardSubject
        // The reward amount falls back to the bonus only when the amount is 0: an amount of 0 with
        // a bonus of 50 gives 50, while an amount of 20 with a bonus of 50 gives 20.
        val reward = l_2(
            com.google.common.base.l_2.i(rewardSubject, rewardSubject).d(AppSchedulers.mainThread()),
            FunctionAdapter(1) { bookItem: RewardResult ->
                rewardAmount = bookItem.amount
                if (rewardAmount == 0 && bookItem.bonusAmount != 0) {
                    rewardAmount = bookItem.bonusAmount
                }

                if (isReady) {
                    (host as AdListener?)?.onCodeChanged(rewardAmount)
                } else {
                    hasPendingReward = true
                }

                // The result can ask for the ad configs to be synced again through background
                // work.
                if (bookItem.needSync) {
                    WorkScheduler.enqueueAdsConfigSync(true)
                }
            },
            b_2.d,
            b_2.c
        ).f()

        mDisposable.value.addAll(adConfigs, reward)

        // The manager holds this callback until onDestroy clears it.
        getAdManager().configSubscription = adCallback
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clearing disposes both streams, so no callback reaches a host that is gone.
        mDisposable.value.clear()

        getAdManager().configSubscription = null
    }

    /**
     * These overrides only forward lifecycle events to the analytics tracker after the framework
     * call.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
