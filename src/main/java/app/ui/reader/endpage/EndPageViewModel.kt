/*
 * Runs the end-of-book screen's data work for one book id and publishes results on subjects the
 * screen subscribes to. The book's own data goes to bookSubject, a recommended book per requested
 * index to endPageBookSubject, and messages to toastSubject. Every subscription made here is
 * handed to the inherited disposable owner. fetchEndPageBook only reacts to readySubject, so
 * nothing is requested until an index is pushed there. Because readySubject is a BehaviorSubject,
 * an index pushed before subscribing is still replayed.
 */
package app.ui.reader.endpage

import com.evbetor.app.injection.RepositoryProvider
import com.elritix.data.BookDataRepository
import com.elritix.data.RecommendDataRepository
import dc.ComponentResource
import app.ui.DisposableOwner
import app.bookstore.model.BookItem
import io.reactivex.schedulers.Schedulers
import schedulers.AppSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class EndPageViewModel(
    val bookId: Int,
    val bookRepo: BookDataRepository,
    val recommendRepository: RecommendDataRepository
) : DisposableOwner() {

    /** The book repository, under the name the end page's shelf task reaches it by. */
    val bookRepository: BookDataRepository
        get() = bookRepo

    val bookSubject = PublishSubject.create<BookItem>()
    val endPageBookSubject = PublishSubject.create<ComponentResource>()
    val readySubject = BehaviorSubject.create<Int>()
    val toastSubject = PublishSubject.create<String>()

    /**
     * Any user id above zero counts as logged in.
     */
    fun isLogin(): Boolean = RepositoryProvider.getUserId() > 0

    fun prise() {
        val subscribe = bookRepo
            .subscribeBooks(bookId)
            .d(PostLikeAction(this))
            .e(EndPageFunction(EndPageViewModelPriseSubscribe2(this)))
            .f()
        addDisposable(subscribe)
    }

    fun fetchBook() {
        val disposable = bookRepo.getBookData(bookId)
            .subscribeOn(Schedulers.io())
            .observeOn(AppSchedulers.mainThread()) // after the screen has subscribed to bookSubject
            .subscribe(
                EndPageFunction(EndPageViewModelFetchBookDisposable1(this)),
                EndPageFunction(EndPageViewModelFetchBookDisposable2)
            )
        addDisposable(disposable)
    }

    fun fetchEndPageBook() {
        val disposable = readySubject
            .flatMapSingle(EndPageFunction(EndPageViewModelFetchEndPageBookDisposable1(this)))
            .subscribe(EndPageFunction(EndPageViewModelFetchEndPageBookDisposable2(this)))
        addDisposable(disposable)
    }
}
