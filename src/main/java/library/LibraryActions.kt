package library

import app.bookstore.model.BookItem
import com.elritix.data.BookDataRepository
import io.reactivex.Single

/** The steps of putting a book on the user's shelf (library). */
object LibraryActions {

    /**
     * Fetches the book [bookId] (its cached copy, or book.detail), so that the shelf has the
     * book's data; the caller puts it on the shelf when this succeeds.
     */
    @JvmStatic
    fun addBook(repository: BookDataRepository, bookId: Int): Single<BookItem> = repository.getBook(bookId)
}
