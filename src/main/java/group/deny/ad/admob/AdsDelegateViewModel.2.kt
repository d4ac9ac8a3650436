/*
 * Routes ad configuration to pages. On construction the view model subscribes to the repository's
 * config stream. For each non-empty emission it hands over a copy of its page list and empties the
 * shared list. It then pushes each page into one of two subjects, and holds the subscription until
 * cleared.
 */
package group.deny.ad.admob

import androidx.lifecycle.ViewModel
import group.deny.ad.core.AdRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class AdsDelegateViewModel(
    val pages: ArrayList<AdsPageModel>,
    private val adRepository: AdRepository,
) : ViewModel() {

    val resultSubject: PublishSubject<AdsPageModel> = PublishSubject.create()
    val errorSubject: PublishSubject<AdsPageModel> = PublishSubject.create()
    private val mDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    init {
        getAdConfig()
    }

    private fun getAdConfig() {
        val disposable = adRepository.getAllConfigFlow()
            .filter { it.isNotEmpty() }
            .map {
                val result = ArrayList(pages)
                // Because the list is cleared after copying, a later non-empty emission works on
                // an empty list unless callers refill pages.
                pages.clear()
                it.verify(result)
                result
            }.doOnNext {
                // 无广告位或需要等待的页面走错误通道, 其余直接发出
                it.forEach {
                    if (it.adUnitId.isEmpty() || it.spotTime > 0) {
                        // PublishSubject delivers only to current subscribers, so observers must
                        // subscribe before emissions arrive.
                        errorSubject.onNext(it)
                    } else {
                        resultSubject.onNext(it)
                    }
                }
            }.subscribe()
        mDisposable.add(disposable)
    }

    override fun onCleared() {
        mDisposable.clear()
    }
}
