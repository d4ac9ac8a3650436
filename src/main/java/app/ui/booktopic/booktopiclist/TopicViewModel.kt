package app.ui.booktopic.booktopiclist

import com.google.common.base.l_2
import com.elritix.common.transform.RxHelper
import com.elritix.data.BookDataRepository
import com.elritix.data.RecommendDataRepository
import app.ui.DisposableOwner
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.observable.s_2
import library.LibraryActions
import schedulers.AppSchedulers
import io.reactivex.subjects.c_2

class TopicViewModel(
    val topicId: Int,
    val bookRepo: BookDataRepository,
    val repo: RecommendDataRepository
) : DisposableOwner(0) {

    val stateSubject = l_2.l("create(...)")
    val eventSubject: c_2<Int> = c_2()
    val topicSubject = RxHelper.createSubject("create(...)")

    init {
        // Every emission on topicSubject loads the topic and forwards the result to stateSubject.
        val topic = s_2(topicSubject, RxCallbackAdapter(1) { TopicStreams.states(repo.getBookTopic(topicId)) }, 0)
            .e(TopicStreams.mapper)
        // stateSubject only receives topic results while this subscription is live.
        addDisposable(
            io.reactivex.internal.operators.observable.l_2(
                topic,
                RxCallbackAdapter(2) { stateSubject.onNext(it!!) },
                io.reactivex.internal.functions.b_2.d,
                io.reactivex.internal.functions.b_2.c
            ).f()
        )
    }

    /**
     * The book is fetched, then put on the shelf; on success eventSubject gets strategy (the
     * row's position) from the observer.
     */
    fun addToLibrary(bookId: Int, strategy: Int) {
        val request = io.reactivex.internal.operators.single.e_2(
            LibraryActions.addBook(bookRepo, bookId),
            RxCallbackAdapter(3) { bookRepo.addToShelf(bookId) },
            2
        ).i(AppSchedulers.background)
        val observer = ConsumerSingleObserver<Any>(
            RxCallbackAdapter(4) { eventSubject.onNext(strategy) },
            RxCallbackAdapter(5) { }
        )
        request.g(observer)
        // The observer is also the disposable, so disposing it cancels a request still in flight.
        addDisposable(observer)
    }

    /** Adds the book [bookId], shown at [position], to the shelf (see [addToLibrary]). */
    fun addToShelf(bookId: Int, position: Int) = addToLibrary(bookId, position)

    /** Ends the screen's requests and streams. */
    fun clear() = dispose()

}
