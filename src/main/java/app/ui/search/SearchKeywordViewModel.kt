package app.ui.search

import com.elritix.data.DataTaskRunnable
import com.elritix.data.search.SearchDataRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * The keyword history of the search screen: a keyword saved through it goes into the search
 * repository's history database.
 */
open class SearchKeywordViewModel(val searchRepository: SearchDataRepository) {

    /** Puts [keyword] into the search history, off the main thread; a failure is dropped. */
    fun saveKeyword(keyword: String) {
        Completable.fromAction(DataTaskRunnable(this, 4, keyword))
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }
}
