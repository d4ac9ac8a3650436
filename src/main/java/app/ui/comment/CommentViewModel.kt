package app.ui.comment

import app.bookstore.model.BookItem
import com.elritix.data.BookDataRepository
import app.ui.DisposableOwner
import io.reactivex.subjects.BehaviorSubject

internal class CommentViewModel(private val bookId: Int, private val repository: BookDataRepository)
    : DisposableOwner() {

    val bookSubject: BehaviorSubject<BookItem> = BehaviorSubject.create()

    fun getBook() {
        val disposable = repository.getBookById(bookId)
            .subscribe(
                {
                    bookSubject.onNext(it)
                },
                Throwable::printStackTrace
            )
        disposables.add(disposable)
    }
}
