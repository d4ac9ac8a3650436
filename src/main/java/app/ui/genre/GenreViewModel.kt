package app.ui.genre

import com.elritix.data.RecommendDataRepository
import dc.ComponentResource
import dc.ErrorState
import dc.SuccessState
import app.ui.DisposableOwner
import errors.ImageMapper
import app.bookstore.model.Genre
import io.reactivex.subjects.PublishSubject

class GenreViewModel(val repository: RecommendDataRepository, val genreId: Int?) :
    DisposableOwner() {
    val subject =
        PublishSubject.create<ComponentResource>()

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
