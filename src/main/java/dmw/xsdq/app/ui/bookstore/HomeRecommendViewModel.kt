/*
 * Loads the bookstore home data by zipping three recommendation streams with the activity
 * operations fetched for id 21 into one RecommendData, which is pushed on resultSubject.
 * Flowable.zip waits for one item from every source before it emits. An error from any source
 * becomes an Error resource with null data. Each subscription, including the per-emission logging
 * ones, is handed to the base model through addDisposable. listSubject and notifySubject are
 * declared here but nothing in this class emits on them.
 */
package dmw.xsdq.app.ui.bookstore

import analytics.UserActionLogger
import base.BaseViewModel
import com.elritix.data.BookDataRepository
import com.elritix.data.RecommendDataRepository
import domain.RecommendRepository
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import model.RecommendBook
import com.evbetor.app.injection.RepositoryProvider
import resource.Resource
import resource.ResourceState
import resource.resolveException

class HomeRecommendViewModel constructor(
    repository: RecommendDataRepository,
    dataSource: BookDataRepository
) : BaseViewModel(1) {

    private val recommendRepository: RecommendRepository = repository

    init {
        // The returned repository is not kept.
        RepositoryProvider.provideUserRepository()
    }

    private val benefitsRepository = RepositoryProvider.provideBenefitsRepository()

    /**
     * The BehaviorSubject keeps the last home result for late subscribers, while the two
     * PublishSubjects deliver only to current subscribers.
     */
    val resultSubject = BehaviorSubject.create<Resource<RecommendData>>()

    val listSubject = PublishSubject.create<Resource<List<RecommendBook>>>()

    val notifySubject = PublishSubject.create<Unit>()

    fun requestHomeData(refresh: Boolean) {

        // refresh reaches the three recommendation sources, but the operations request takes no
        // refresh flag.
        val recommendObservable = recommendRepository.getRecommendList(null, refresh, 0)
        val resultFeed1Observable = recommendRepository.getFirstFeed(refresh)
        val resultFeed2Observable = recommendRepository.getSecondFeed(null, refresh, 0)

        val benefitsObservable = benefitsRepository.getActOperations(21)
            .doOnNext {
                // Logging runs only when the item is non-null and its count is above 0, sending
                // one show event per operation. The work is subscribed on the io scheduler.
                it?.let { operations ->
                    val disposable = Single.just(operations)
                        .filter { actOperations -> actOperations.count > 0 }
                        .doOnSuccess { actOperations ->
                            actOperations.operations.forEach { operation ->
                                UserActionLogger.logShow("21", operation.id.toString())
                            }
                        }
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                    addDisposable(disposable)
                }
            }

        // zip pairs items by position, so the nth output combines the nth item of each source.
        // RecommendData takes the two parts of each recommends pair as separate fields.
        val disposable = Flowable.zip(
            recommendObservable,
            resultFeed1Observable,
            resultFeed2Observable,
            benefitsObservable,
            Function4 { recommends, feed1, feed2, operations ->
                Resource(ResourceState.Success, RecommendData(recommends.first, recommends.second, feed1, feed2, operations?.operations))
            })
            .onErrorReturn {
                // After onErrorReturn emits the Error resource, the stream completes, so loading
                // again needs another call to requestHomeData.
                val error = resolveException(it)
                Resource(ResourceState.Error(error.code, error.desc), null)
            }
            .doOnNext { resultSubject.onNext(it) }
            .subscribe()
        addDisposable(disposable)
    }

}
