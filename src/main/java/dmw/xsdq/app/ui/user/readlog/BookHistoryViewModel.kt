/*
 * Loads the user's reading log page by page and publishes each outcome on historySubject.
 * requestHistory fetches 50 entries from the stored offset, wraps the result as EMPTY, SUCCESS or
 * ERROR, then stores the next offset.
 */
package dmw.xsdq.app.ui.user.readlog

import com.elritix.data.BookDataRepository
import io.reactivex.subjects.a_2
import jc.Resource
import jc.ResourceStatus
import le.PaginationModel
import le.ReadLogModel
import me.BookRepository
import pc.BaseViewModel

class BookHistoryViewModel(repository: BookDataRepository) : BaseViewModel(1) {

    private val repository: BookRepository = repository

    val historySubject = a_2<Resource<PaginationModel<ReadLogModel>>>()

    // Offset of the next page to load, taken from the last response
    private var page = 0

    fun requestHistory() {
        addDisposable(
            repository.getUserReadLog(page.toString(), 50, null)
                .map<Resource<PaginationModel<ReadLogModel>>> {
                    // Only a first request with no further page and no items counts as empty, e.g.
                    // page 0, next -1, zero items.
                    if (page == 0 && it.next == -1 && it.items.isEmpty()) {
                        Resource(ResourceStatus.EMPTY, null)
                    } else {
                        Resource(ResourceStatus.SUCCESS, it)
                    }
                }
                .onErrorReturn { Resource(ResourceStatus.ERROR, null) }
                .doOnSuccess {
                    historySubject.onNext(it)
                    // Error results carry null data, so the offset falls back to 0.
                    page = it.data?.next ?: 0
                }
                .subscribe()
        )
    }

}
