package reactive

import app.bookstore.model.BookItem
import com.elritix.data.BookDataRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/** Book requests as the catalog screen makes them. */
object BookRequests {

    /** The book of [bookId], cached for half an hour (see [BookDataRepository.getBook]), read off the main thread. */
    @JvmStatic
    fun fetchBook(repository: BookDataRepository, bookId: Int): Single<BookItem> =
        repository.getBook(bookId).subscribeOn(Schedulers.io())
}
