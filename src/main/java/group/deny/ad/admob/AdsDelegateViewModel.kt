/*
 * Passes ad configurations from the repository to subscribers, keeping only those whose page is in
 * the given set, and passes on the reward results the repository returns through errorSubject.
 * getAdConfig starts the config stream, so observers must subscribe through observeAdConfig first
 * or they miss what was already emitted. All Rx subscriptions share one CompositeDisposable, which
 * onCleared clears.
 */
package group.deny.ad.admob

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elritix.common.transform.RxStore
import group.deny.ad.core.AdRepository
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.AdConfig
import model.RewardInfo

class AdsDelegateViewModel(
    private val pages: MutableSet<String>,
    private val adRepository: AdRepository
) : ViewModel() {

    /**
     * A PublishSubject does not replay, so subscribers see only configs emitted after they
     * subscribe.
     */
    private val resultSubject = PublishSubject.create<AdConfig>()

    fun observeAdConfig(): Observable<AdConfig> = resultSubject.hide()

    /**
     * Emits each RewardInfo returned by a successful getRewardByAd call.
     */
    internal val errorSubject = PublishSubject.create<RewardInfo>()

    private val mDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Each call adds another subscription, so calling twice delivers each matching config twice.
     */
    fun getAdConfig() {
        val disposable = adRepository.observeAdConfigs()
            .flatMap { Flowable.fromIterable(it) }
            .filter { pages.contains(it.page) }
            .subscribe { resultSubject.onNext(it) }
        mDisposable.add(disposable)
    }

    fun decrementAdConfigShowNum(page: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                adRepository.decrementAdConfigShowNum(page)
                // Runs on the IO dispatcher after the decrement, so readers of "ads" are told only
                // once the count has changed.
                RxStore.notifyChanged("ads")
            }
        }
    }

    fun getRewardByAd(rewardType: Int, rewardAmount: Int) {
        val disposable = adRepository.getRewardByAd(rewardType, rewardAmount)
            .doOnSuccess { errorSubject.onNext(it) }
            .subscribe({ }, { it.printStackTrace() })
        mDisposable.add(disposable)
    }

    override fun onCleared() {
        mDisposable.clear()
    }
}
