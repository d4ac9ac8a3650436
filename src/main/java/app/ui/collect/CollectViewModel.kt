/*
 * Holds the collect screen's reactive streams and its repository calls. requestList loads the
 * cloud shelf, runs it through three mapping stages and a ResultMapper, and publishes the outcome
 * on resultSubject. pushCloudShelf syncs the given ids through CloudShelfPusher. Every
 * subscription is passed to addDisposable.
 */
package app.ui.collect

import com.google.common.base.l_2
import com.elritix.data.BookDataRepository
import app.ResultMapper
import app.bookstore.model.Book
import app.ui.DisposableOwner
import app.ui.bookdetail.comment.TaggedFunctionHolder
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.observers.ConsumerSingleObserver

class CollectViewModel(val bookRepo: BookDataRepository) : DisposableOwner(0) {
    val resultSubject: io.reactivex.subjects.c_2<Any> = l_2.l("create(...)")
    val refreshSubject: io.reactivex.subjects.c_2<Any> = l_2.l("create(...)")

    /** The books picked in select mode, published on each change. */
    val selectionSubject: io.reactivex.subjects.PublishSubject<Set<Int>> = io.reactivex.subjects.PublishSubject.create()

    fun updateSelection(ids: Set<Int>) {
        selectionSubject.onNext(ids)
    }

    fun requestList() {
        val cloudShelf = bookRepo.getCloudShelfContent()
        val loaded = io.reactivex.internal.operators.single.d_2(
            cloudShelf, TaggedFunctionHolder(7, { shelf: Any? -> CollectViewModelRequestListDisposable1(this)(shelf as List<Book>) }), 1
        )
        val mapped = io.reactivex.internal.operators.single.e_2(
            loaded, TaggedFunctionHolder(8, { shelf: Any? -> CollectViewModelRequestListDisposable2(this)(shelf as List<Book>) }), 2
        )
        val result = io.reactivex.internal.operators.single.e_2(
            mapped, TaggedFunctionHolder(9, { shelf: Any? -> CollectViewModelRequestListDisposable3(shelf as List<Book>) }), 2
        )
        val recovered = io.reactivex.internal.operators.single.i_2(result, ResultMapper(17), null)
        // The first holder is the success consumer and forwards the list to resultSubject. The
        // second receives errors and drops them, so a failed load emits nothing.
        val observer = ConsumerSingleObserver<Any>(
            TaggedFunctionHolder(10, { list: Any? -> resultSubject.onNext(list!!) }),
            TaggedFunctionHolder(11, { _: Any? -> })
        )
        recovered.g(observer)
        addDisposable(observer)
    }

    fun pushCloudShelf(bookIds: Set<Int>) {
        val sync = bookRepo.syncCloudShelf(IntArray(0), bookIds.toIntArray())
        val pushed = io.reactivex.internal.operators.completable.a_2(sync, CloudShelfPusher(this, bookIds), 0)
        // A CallbackCompletableObserver takes its error consumer first and its completion action
        // second. So requestList runs here when the push fails, and completion goes to
        // PushCompleteAction.
        val observer = CallbackCompletableObserver(
            TaggedFunctionHolder(12, { _: Any? -> requestList() }),
            PushCompleteAction()
        )
        pushed.a(observer)
        addDisposable(observer)
    }
}
