/*
 * Runs book searches through the search repository and publishes each outcome as a Resource on
 * resultSubject. searchBook drops any pending request, resets the page to 0, stores the keyword
 * and starts the request. requestSearchResult reads the tag, category and status filters when it
 * runs, then stores the returned nextPage once the result arrives.
 */
package dmw.xsdq.app.ui.search

import analytics.AnalyticsHelper
import base.BaseViewModel
import com.elritix.data.search.SearchDataRepository
import domain.PageResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.subjects.PublishSubject
import repository.SearchRepository
import resource.Resource
import resource.ResourceStatus
import book.model.SearchBook
import book.model.SearchFilter

class SearchViewModel(c: SearchDataRepository) :
    BaseViewModel(1) {
    /**
     * Page 0 marks a first-page request. Only that request emits Loading and can produce Empty.
     */
    private var page = 0
    /**
     * This is kept so that a new searchBook call can dispose the pending request. If the cast
     * fails it holds null, and nothing is disposed.
     */
    private var searchDisposable: ConsumerSingleObserver<*>? = null

    // use name in filter
    var tagFilter: Pair<Int, String>? = null
    /**
     * Unlike tagFilter, which sends its String, this filter and statusFilter send only the Int
     * half of their pair.
     */
    var categoryFilter: Pair<Int, String>? = null
    var statusFilter: Pair<Int, String>? = null

    private var keyword = ""

    init {
        // the subject is created but not kept
        io.reactivex.subjects.a_2<Any>()
    }

    val resultSubject = PublishSubject.create<Resource<PageResult<SearchBook>>>()
    private val searchRepository: SearchRepository = c
    private val disposables = CompositeDisposable()
    val bookNameResultSubject=PublishSubject.create<Pair<String, List<SearchBook>>>()
    val filterResultSubject=PublishSubject.create<Resource<SearchFilter>>()


    private fun requestSearchResult() {
        if (page == 0) resultSubject.onNext(Resource(ResourceStatus.Loading, null))
        val extName = tagFilter?.second
        val categoryId = categoryFilter?.first
        val statusId = statusFilter?.first
        val disposable = searchRepository.searchBooks(keyword, page, extName, categoryId, statusId)
            .map {
                // Empty is chosen only when the first page has no items and nextPage is -1. An
                // empty later page still arrives as Success.
                if (page == 0 && it.nextPage == -1 && it.items.isEmpty()) {
                    Resource<PageResult<SearchBook>>(ResourceStatus.Empty, null)
                } else {
                    Resource(ResourceStatus.Success, it)
                }
            }
            .onErrorReturn { Resource(ResourceStatus.Empty, null) }
            .doOnSuccess {
                resultSubject.onNext(it)
                // For example, nextPage 2 stores page 2. An Empty result has null data, so the
                // page falls back to 0.
                page = it.data?.nextPage ?: 0
            }.subscribe()

        searchDisposable = disposable as? ConsumerSingleObserver<*>
        addDisposable(disposable)
    }

    fun searchBook(keyword: String) {
        // Disposing first keeps a late result from the previous query from overwriting
        // resultSubject or the page after the reset.
        searchDisposable?.dispose()
        page = 0
        this.keyword = keyword
        requestSearchResult()
        // The analytics event is recorded on every call, including a repeat of the same keyword.
        AnalyticsHelper.onSearch()
    }

}
