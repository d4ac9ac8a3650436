/*
 * Loads the user's reading history one page at a time from the repository and publishes each
 * result on requestSubject. A failed request is turned into a value first, so that value is
 * published too. The page field carries the cursor from one call to the next: callers set it to 0
 * to start over, and each response overwrites it.
 */
package app.ui.user.readlog

import com.google.common.base.l_2
import com.elritix.data.BookDataRepository
import app.ui.DisposableOwner
import app.ui.readlog.ReadLogTaskHandler
import app.ui.readlog.onErrorReturn
import app.ui.search.FunctionWrapper
import app.bookstore.model.SearchPage
import state.ComponentResource
import state.SuccessState

class BookHistoryViewModel(
    val repo: BookDataRepository
) : DisposableOwner(0) {

    val requestSubject = l_2.l("create(...)")

    /**
     * Holds the cursor for the next request. It becomes -1 once a response has no nextPage.
     */
    var page = 0

    /** Drops the requests still running; the view model stays usable for the next view. */
    fun clear() = dispose()

    fun requestHistory() {
        // For example, a nextPage of 2 sets page to 2, so the next call asks for "2".
        // onErrorReturn comes before doOnSuccess, so the error value from ReadLogTaskHandler also
        // reaches requestSubject.
        addDisposable(
            repo.getUserReadLog(50, "$page", null)
                .map(FunctionWrapper(24) { result -> page = result.nextPage ?: -1; ComponentResource(SuccessState, SearchPage(result.items.map { it.mapToPresent() }, next = page)) })
                .onErrorReturn(ReadLogTaskHandler(12))
                .doOnSuccess(FunctionWrapper(25) { requestSubject.onNext(it) })
                .subscribe()
        )
    }
}
