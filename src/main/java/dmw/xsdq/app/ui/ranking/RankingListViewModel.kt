/*
 * Fetches the books of one ranking type and publishes each outcome on a subject. Successes are
 * wrapped with SuccessState, and failures are turned by ResultMapper(28) into a resource. Each
 * request's subscription is kept through addDisposable.
 */
package dmw.xsdq.app.ui.ranking

import com.elritix.data.RankDataRepository
import app.ResultMapper
import app.ui.DisposableOwner
import domain.ComponentResource
import domain.SuccessState
import io.reactivex.subjects.PublishSubject
import model.RankBook

class RankingListViewModel(private val repository: RankDataRepository, private val mType: String) : DisposableOwner() {

    val subject: PublishSubject<ComponentResource<List<RankBook>>> = PublishSubject.create()

    /** Loads the ranking again, as a pull-to-refresh does. */
    fun loadRankingList() = requestRankingList()

    fun requestRankingList() {
        addDisposable(
            repository.listRankingList(mType)
                .map {
                    ComponentResource(SuccessState, it as List<RankBook>)
                }
                .onErrorReturn { ResultMapper(28).apply(it) as ComponentResource<List<RankBook>> }
                .subscribe(
                    {
                        subject.onNext(it)
                    },
                    {
                        // Repository errors are already turned into values by onErrorReturn, so
                        // they do not reach this handler.
                        it.printStackTrace()
                    }
                )
        )
    }
}
