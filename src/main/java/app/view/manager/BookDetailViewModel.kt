package app.view.manager

import com.elritix.data.BookDataRepository
import app.bookstore.model.BookItem
import io.reactivex.Flowable
import app.ui.DisposableOwner
import me.PageDetail

/**
 * actionDetail may be null; readers must handle its absence.
 */
class BookDetailViewModel(
    val bookRepository: BookDataRepository,
    val actionDetail: PageDetail?
) : DisposableOwner(0) {

    /** The books the action detail recommends, as one item; empty when there is no detail. */
    fun loadRecommendBooks(): Flowable<List<BookItem>> =
        Flowable.fromCallable { actionDetail?.books.orEmpty() }
}
