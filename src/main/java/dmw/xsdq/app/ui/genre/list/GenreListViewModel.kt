/*
 * Requests one page of genres at a time and publishes each result on resultSubject as a Success
 * resource, or as an Error resource with no data. refresh sets the page cursor to 0, then requests
 * and notifies. requestGenreList reads the cursor and then moves it to the result's nextPage.
 */
package dmw.xsdq.app.ui.genre.list

import com.elritix.data.GenreDataRepository
import gf.RefreshNotifier
import io.reactivex.subjects.BehaviorSubject
import jc.Resource
import jc.ResourceStatus
import app.bookstore.model.Genre
import le.GenreListResult
import me.GenreRepository
import pc.BaseViewModel

class GenreListViewModel(
    repository: GenreDataRepository, val genreName: String,
    val sortType: String, val categoryId: Int?
) : BaseViewModel() {

    val repository: GenreRepository = repository
    var page = 0
    val resultSubject = BehaviorSubject.create<Resource<GenreListResult<Genre>>>()

    fun refresh() {
        page = 0
        requestGenreList()
        RefreshNotifier.notifyRefresh()
    }

    fun requestGenreList() {
        addDisposable(repository.getGenreList(page, categoryId, null, null, sortType, genreName)
            .map {
                // A first page without a next page and without genres has nothing to show
                if (page == 0 && it.nextPage == -1 && it.genres.isEmpty()) {
                    return@map Resource<GenreListResult<Genre>>(ResourceStatus.Error, null)
                }
                Resource(ResourceStatus.Success, it)
            }
            .onErrorReturn { Resource<GenreListResult<Genre>>(ResourceStatus.Error, null) }
            .doOnSuccess {
                resultSubject.onNext(it)
                // An Error result has null data, so the cursor falls back to 0 and the next
                // request starts again from the first page.
                page = it.data?.nextPage ?: 0
            }
            .subscribe())
    }

}
