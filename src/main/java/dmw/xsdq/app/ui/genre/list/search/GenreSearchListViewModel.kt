/*
 * Loads the genre search list (hot, completed or free books) and publishes each result as a state
 * object on one subject. A request with page 0 first emits EmptyState, then the repository's
 * answer. That answer becomes NoDataState, SuccessState or ErrorState. Each subscription is handed
 * to the owner's disposable tracking, so dispose() in the owner governs pending requests. The
 * screen's listeners call requestList and read the states from the subject.
 */
package dmw.xsdq.app.ui.genre.list.search

import com.google.common.base.l_2
import com.elritix.data.search.SearchDataRepository
import resource.ComponentResource
import dc.EmptyState
import dc.ErrorState
import dc.NoDataState
import dc.SuccessState
import app.ui.DisposableOwner
import app.bookstore.model.SearchPage
import io.reactivex.subjects.c_2

/**
 * The type string chooses the repository query, and categoryId is passed on unchanged, possibly
 * null.
 */
class GenreSearchListViewModel(private val search: SearchDataRepository, private val type: String, private val categoryId: Int?) : DisposableOwner() {
    /**
     * Every state the screen shows, whether empty, no data, success or error, is pushed through
     * this subject.
     */
    val resultSubject = l_2.l("create(...)") as c_2<ComponentResource<SearchPage>>
    /**
     * Holds the page from the last response rather than the page that was requested, and falls
     * back to 0 when a response has no data.
     */
    var page = 0
    fun requestList(page: Int) {
        // A type other than hot, done or free sends no request and emits nothing.
        when (type) {
            "hot" -> {
                // Page 0 emits EmptyState before the request so the screen can clear the old list.
                if (page == 0) {
                    resultSubject.onNext(ComponentResource(EmptyState, null))
                }
                val disposable = search.searchHotBook(page, categoryId)
                        .cast(SearchPage::class.java)
                        .map {
                            // This reads the stored field, not the argument. If the stored page is
                            // 0 and the response has page -1 and an empty list, the result is
                            // NoDataState. The same empty response after page 3 becomes
                            // SuccessState.
                            if (this.page == 0 && it.page == -1 && it.list.isEmpty()) {
                                ComponentResource<SearchPage>(NoDataState, null)
                            } else {
                                ComponentResource(SuccessState, it)
                            }
                        }
                        .onErrorReturn { ComponentResource<SearchPage>(ErrorState, null) }
                        .doOnSuccess {
                            resultSubject.onNext(it)
                            // NoDataState and ErrorState carry no data, so the page drops back to
                            // 0.
                            this.page = it.data?.page ?: 0
                        }
                        .subscribe()
                addDisposable(disposable)
            }
            "done" -> {
                if (page == 0) {
                    resultSubject.onNext(ComponentResource(EmptyState, null))
                }
                // The completed-book query takes two extra arguments, which are passed as null.
                val disposable = search.searchCompletingBook(page, categoryId, null, null)
                        .cast(SearchPage::class.java)
                        .map {
                            if (this.page == 0 && it.page == -1 && it.list.isEmpty()) {
                                ComponentResource<SearchPage>(NoDataState, null)
                            } else {
                                ComponentResource(SuccessState, it)
                            }
                        }
                        .onErrorReturn { ComponentResource<SearchPage>(ErrorState, null) }
                        .doOnSuccess {
                            resultSubject.onNext(it)
                            this.page = it.data?.page ?: 0
                        }
                        .subscribe()
                addDisposable(disposable)
            }
            "free" -> {
                if (page == 0) {
                    resultSubject.onNext(ComponentResource(EmptyState, null))
                }
                // The pipeline is the same as for hot books; only the repository call differs.
                val disposable = search.searchFreeBook(page, categoryId)
                        .cast(SearchPage::class.java)
                        .map {
                            if (this.page == 0 && it.page == -1 && it.list.isEmpty()) {
                                ComponentResource<SearchPage>(NoDataState, null)
                            } else {
                                ComponentResource(SuccessState, it)
                            }
                        }
                        .onErrorReturn { ComponentResource<SearchPage>(ErrorState, null) }
                        .doOnSuccess {
                            resultSubject.onNext(it)
                            this.page = it.data?.page ?: 0
                        }
                        .subscribe()
                addDisposable(disposable)
            }
        }

    }
}
