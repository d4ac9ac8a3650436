package app.ui.genre

import com.elritix.data.RecommendDataRepository
import dc.ComponentResource
import dc.ErrorState
import dc.SuccessState
import app.ui.DisposableOwner
import errors.ImageMapper
import app.bookstore.model.Genre
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.c_2

class GenreViewModel(val repository: RecommendDataRepository, val genreId: Int?) :
    DisposableOwner() {
    val subject =
        PublishSubject.create<ComponentResource>()

    /**
     * The latest result of [subject], kept for the screen: the request starts before the view
     * subscribes, so the result must wait for it.
     */
    @JvmField
    val dataSubject = c_2<ComponentResource>()

    init {
        subject.subscribe(dataSubject)
    }

    fun requestGenreTypeList() {
        // Each call adds another subscription; PublishSubject does not replay, so only current
        // subscribers get the result.
        addDisposable(repository.getGenre(genreId).map<ComponentResource> {
            ComponentResource(
                SuccessState, it)
        }
            .onErrorReturn {
                // A failure becomes an ErrorState resource with null data instead of ending the
                // stream.
                ErrorState(ImageMapper.toErrorInfo(it).code, ImageMapper.toErrorInfo(it).desc).run {
                    ComponentResource(this, null)
                }
            }
            .subscribe { subject.onNext(it) })
    }
}
