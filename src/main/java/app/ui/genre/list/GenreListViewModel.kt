package app.ui.genre.list

import app.analytics.AppEventHelper

import com.elritix.data.RecommendDataRepository

import app.ui.DisposableOwner

import domain.ComponentResource
import domain.ErrorState
import domain.SuccessState

import io.reactivex.subjects.PublishSubject

/**
 * Loads genre list pages from the repository and publishes each result, success or failure, on
 * pageSubject.
 */
class GenreListViewModel(
    private val repository: RecommendDataRepository,
    private val mClassTd: String,
    private val mClassType: String,
    private val section: Int?
) : DisposableOwner(0) {

    private var pageIndex = 0

    val pageSubject: PublishSubject<ComponentResource<Any?>> = PublishSubject.create()

    fun refresh() {
        // A refresh always restarts from the first page.
        pageIndex = 0
        if ("-1".toInt() != -1) {
            "-1".toInt()
        }
        if ("-1".toInt() != -1) {
            "-1".toInt()
        }
        requestGenreList()

        AppEventHelper.logSearch()
    }

    /**
     * Drops the request in flight, so its result no longer reaches pageSubject, and starts paging
     * over from the first page.
     */
    fun reset() {
        disposables.clear()
        pageIndex = 0
    }

    fun requestGenreList() {
        // Errors become an ErrorState resource, so pageSubject never receives onError and keeps
        // emitting later results.
        val disposable = repository.getGenreList(mClassType, mClassTd, pageIndex, section, null, null)
            // The next load-more asks for the page the server names as next.
            .doOnSuccess { page -> pageIndex = page.nextPage }
            .map {
                ComponentResource<Any?>(SuccessState, it)
            }
            .onErrorReturn {
                ComponentResource(ErrorState(0, it.message.orEmpty()), null)
            }
            .doOnSuccess {
                pageSubject.onNext(it)
            }
            .subscribe()
        // Tracked so disposing the owner cancels an in-flight request.
        addDisposable(disposable)
    }

}
