/*
 * Fetches the list of ranking types and publishes the outcome on a subject. Successes are wrapped
 * with SuccessState and failures are mapped by ResultMapper(29).
 */
package dmw.xsdq.app.ui.ranking

import com.elritix.data.RankDataRepository
import app.ResultMapper
import app.ui.DisposableOwner
import domain.ComponentResource
import domain.SuccessState
import io.reactivex.subjects.PublishSubject
import app.bookstore.model.RankName

class RankingViewModel(private val repository: RankDataRepository) : DisposableOwner() {

    val subject: PublishSubject<ComponentResource<List<RankName>>> = PublishSubject.create()

    /** Loads the ranking types, as the fragment does when its view is made. */
    fun loadRankingTypes() = requestRankingTypeList()

    fun requestRankingTypeList() {
        addDisposable(repository.listRankingType()
            .map {
                ComponentResource(SuccessState, it as List<RankName>)
            }
            .onErrorReturn { ResultMapper(29).apply(it) as ComponentResource<List<RankName>> }
            .doOnSuccess {
                subject.onNext(it)
            }
            .subscribe()
        )
    }
}
