package app.ui.search

import app.bookstore.model.SearchPage
import book.model.SearchBook
import book.model.SearchFilter
import com.elritix.data.search.SearchDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import resource.ComponentResource
import resource.NoDataState

/**
 * The search screens' requests. A search of a keyword loads its result pages one after another
 * into [resultsSubject] (first page on [search], the following ones on [nextPage]) with the three
 * filters the user picked; the filter choices for a keyword go to [historySubject] and the books
 * whose name matches what is typed, with the text, to [suggestionsSubject].
 *
 * Each filter is a pair of the chosen entry's id and its label, or null for "all": [authorFilter]
 * is the tag, [categoryFilter] the book status, [statusFilter] the sort order. A searched keyword
 * goes into the history ([saveKeyword]).
 */
class SearchViewModel2(private val repository: SearchDataRepository) : SearchKeywordViewModel(repository) {

    private val disposables = CompositeDisposable()

    val historySubject: PublishSubject<ComponentResource<SearchFilter>> = PublishSubject.create()

    val suggestionsSubject: PublishSubject<Pair<String, List<SearchBook>>> = PublishSubject.create()

    val resultsSubject: PublishSubject<ComponentResource<SearchPage>> = PublishSubject.create()

    var authorFilter: Pair<*, *>? = null
    var categoryFilter: Pair<*, *>? = null
    var statusFilter: Pair<*, *>? = null

    /** The page [nextPage] asks for; -1 once the last page has come. */
    private var nextPageIndex = 0

    /** The page request still running, if any. */
    private var pageRequest: Disposable? = null

    /** Starts a new search of [keyword] from its first page. */
    fun search(keyword: String) {
        pageRequest?.let { disposables.remove(it) }
        nextPageIndex = 0
        loadPage(keyword)
    }

    /** Loads the page after the last one of [keyword]; nothing once the last page has come. */
    fun nextPage(keyword: String) {
        if (nextPageIndex < 0) return
        loadPage(keyword)
    }

    /** The keyword whose pages were loaded last. */
    private var lastKeyword = ""

    /** Loads the next page of the keyword searched last, as a load-more does. */
    fun requestSearchResult() = nextPage(lastKeyword)

    private fun loadPage(keyword: String) {
        lastKeyword = keyword
        val page = nextPageIndex
        val section = repository.store.settings.k()
        // Sections 1 and 2 share their books, as in the filter request.
        val sectionFilter = if (section == 1 || section == 2) intArrayOf(1, 2) else intArrayOf(section)
        val disposable = repository.searchBook(
            keyword,
            page,
            statusFilter?.first?.toString(),
            categoryFilter?.first as? Int,
            null,
            sectionFilter,
            authorFilter?.second as? String
        ).subscribe({ result ->
            val searchPage = result as SearchPage
            nextPageIndex = searchPage.next ?: (page + 1)
            // A first page without books is a search that found nothing: the screen says so.
            resultsSubject.onNext(
                if (page == 0 && searchPage.list.isEmpty()) ComponentResource(NoDataState, searchPage)
                else ComponentResource.Success(searchPage)
            )
        }, { error ->
            resultsSubject.onNext(ComponentResource.Fail(error))
        })
        pageRequest = disposable
        disposables.add(disposable)
    }

    /** Asks for the filter choices that fit [keyword]. */
    fun requestSearchFilter(keyword: String) {
        val disposable = repository.searchFilter(
            false,
            keyword,
            statusFilter?.first?.toString(),
            authorFilter?.second as? String,
            null
        ).subscribe({ filter ->
            historySubject.onNext(ComponentResource.Success(filter as SearchFilter))
        }, { error ->
            historySubject.onNext(ComponentResource.Fail(error))
        })
        disposables.add(disposable)
    }

    /** Looks up the books whose name matches [name]; a failure suggests nothing. */
    fun searchBookByName(name: String) {
        val disposable = repository.searchBookByName(name).subscribe({ result ->
            suggestionsSubject.onNext(Pair(name, (result as SearchPage).list))
        }, {
            suggestionsSubject.onNext(Pair(name, emptyList()))
        })
        disposables.add(disposable)
    }

    /** Drops the requests still running; nothing more is emitted for them. */
    fun dispose() {
        disposables.dispose()
    }
}
