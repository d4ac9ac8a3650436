package app.ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elritix.common.transform.RxStore
import group.deny.ad.core.AdRepository
import group.deny.ad.core.AdsRewardModel
import group.deny.ad.core.ResultEntity
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.RewardResult

/**
 * The ad data of an [AdsDelegateFragment]'s [pages]: counts the shows of a page's ad and asks the
 * server for the reward of a watched ad, whose result comes out of [rewardSubject].
 */
class AdsDelegateViewModel internal constructor(
    val pages: List<String>,
    private val repository: AdRepository
) : ViewModel() {

    val rewardSubject = io.reactivex.subjects.c_2<RewardResult>()

    private val disposables = CompositeDisposable()

    /** Counts one show of [page]'s ad; the stored configs then re-emit with the lower count. */
    fun decrementAdConfigShowNum(page: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.decrementAdConfigShowNum(page)
                RxStore.notifyChanged("ads")
            }
        }
    }

    /**
     * Asks for the reward of the watched ad [pageId] of config version [versionId]. A granted
     * reward asks for a sync, since the shows left changed on the server; a failed request
     * emits nothing.
     */
    fun fetchReward(pageId: Int, versionId: Int) {
        disposables.add(
            repository.getRewardByAd(pageId, versionId)
                .subscribe({ result ->
                    val entity = result as ResultEntity<*>
                    val reward = entity.data as AdsRewardModel?
                    rewardSubject.onNext(
                        RewardResult(amount = reward?.reward ?: 0, needSync = entity.isSuccess)
                    )
                }, { it.printStackTrace() })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
