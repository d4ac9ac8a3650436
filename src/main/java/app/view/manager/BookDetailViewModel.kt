package app.view.manager

import com.elritix.data.BookDataRepository
import app.ui.DisposableOwner
import me.PageDetail

/**
 * actionDetail may be null; readers must handle its absence.
 */
class BookDetailViewModel(
    val bookRepository: BookDataRepository,
    val actionDetail: PageDetail?
) : DisposableOwner(0)
