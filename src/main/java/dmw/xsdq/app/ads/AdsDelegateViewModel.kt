/*
 * A ViewModel that hands ad configs and rewards from an ad repository to the UI through
 * adConfigSubject and rewardSubject. On creation it subscribes to the repository's config stream,
 * splits each emitted list into single configs and forwards the ones for its positions.
 * getRewardByAd pushes each fetched reward the same way. Every Rx subscription goes into one
 * composite that is cleared in onCleared, while the show-count decrement runs as a coroutine tied
 * to viewModelScope.
 */
package dmw.xsdq.app.ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.elritix.data.AdsDataRepository as AdDataRepository
import domain.AdRepository
import com.evbetor.app.injection.RepositoryProvider
import io.reactivex.Flowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.AdConfig
import model.AdReward
import java.util.ArrayList

class AdsDelegateViewModel(
    private val positions: List<String>,
    repository: AdDataRepository
) : ViewModel() {

    /**
     * The constructor takes the data-layer repository, but only the domain AdRepository interface
     * is used after this.
     */
    private val repository: AdRepository = repository

    val adConfigSubject = io.reactivex.subjects.a_2<AdConfig>()
    val rewardSubject = io.reactivex.subjects.a_2<AdReward>()

    private val mDisposable by lazy {
        io.reactivex.disposables.CompositeDisposable()
    }

    init {
        // Emits only the ad configs whose position this view model was created for
        val disposable = repository.getAdConfigs()
            .flatMap { Flowable.fromIterable(it) }
            .filter { positions.contains(it.position) }
            .doOnNext {
                adConfigSubject.onNext(it)
            }
            .subscribe({ }, { it.printStackTrace() })
        mDisposable.add(disposable)
    }

    override fun onCleared() {
        mDisposable.clear()
    }

    /**
     * Each call adds a new subscription to the composite and forwards at most one reward.
     */
    fun getRewardByAd(position: Int, status: Int) {
        val disposable = repository.getRewardByAd(position, status)
            .doOnSuccess {
                rewardSubject.onNext(it)
            }
            .subscribe({ }, { it.printStackTrace() })
        mDisposable.add(disposable)
    }

    fun decrementAdConfigShowNum(page: String) {
        // Runs on the IO dispatcher and is cancelled along with viewModelScope once the view model
        // is cleared.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.decrementShowNum(page)
            }
        }
    }

    class Factory(private val positions: ArrayList<String>) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts AdsDelegateViewModel or any of its supertypes; every other class throws.
            if (modelClass.isAssignableFrom(AdsDelegateViewModel::class.java)) {
                val repository = RepositoryProvider.provideADRepository()
                return AdsDelegateViewModel(positions, repository) as T
            }
            throw ClassCastException("not BaseFragmentViewModel class")
        }
    }
}
