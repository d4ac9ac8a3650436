/*
 * Loads one book by its id from the book repository each time getBook is called, and pushes the
 * result into bookSubject.
 */
package app.ui.comment

import app.bookstore.model.BookItem
import com.elritix.data.BookDataRepository
import app.ui.DisposableOwner
import io.reactivex.subjects.c_2

class CommentViewModel(val bookId: Int, val repository: BookDataRepository)
    : DisposableOwner() {

    val bookSubject: c_2<BookItem> = c_2()

    fun getBook() {
        val disposable = repository.getBook(bookId)
            .subscribe(
                {
                    bookSubject.onNext(it)
                },
                { it.printStackTrace() }
            )
        // The subscription is kept in the inherited disposables, and a load error is only printed.
        disposables.add(disposable)
    }
}
