package app.ui.user.readlog

import com.google.common.base.l_2
import com.elritix.data.BookDataRepository
import app.ui.DisposableOwner
import app.ui.readlog.ReadLogTaskHandler
import app.ui.search.FunctionWrapper

class BookHistoryViewModel(
    val repo: BookDataRepository
) : DisposableOwner(0) {

    val requestSubject = l_2.l("create(...)")

    var page = 0

    fun requestHistory() {
        // Requests 50 entries for the current page. A failure becomes the ReadLogTaskHandler(12)
        // value, which is still pushed to requestSubject.
        addDisposable(
            repo.getUserReadLog(50, "$page", null)
                .map(FunctionWrapper(24) { result -> result.items.map { it.mapToPresent() } })
                .onErrorReturn(ReadLogTaskHandler(12))
                .doOnSuccess(FunctionWrapper(25) { requestSubject.onNext(it) })
                .subscribe()
        )
    }
}
