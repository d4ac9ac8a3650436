/*
 * Loads the book list of one topic as a stream of states and adds books to the shelf. A load runs
 * at construction and again for each refreshTrigger value, with results pushed into stateSubject.
 */
package dmw.xsdq.app.ui.booktopic.booktopiclist

import ac.toApiError
import com.elritix.data.BookDataRepository
import com.elritix.data.BookTopicDataRepository
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import me.BookRepository
import me.BookTopicRepository
import pc.BaseViewModel

internal class TopicViewModel(
    private val topicId: Int,
    bookRepository: BookDataRepository,
    topicRepository: BookTopicDataRepository
) : BaseViewModel(1) {
    private val repository: BookRepository = bookRepository
    private val dataSource: BookTopicRepository = topicRepository
    private val stateSubject = BehaviorSubject.create<TopicState>()
    private val addedPositions = BehaviorSubject.create<Int>()
    private val refreshTrigger = PublishSubject.create<Int>()

    init {
        // startWith(0) starts the first load at once. Loading sits outside flatMapSingle, so it is
        // emitted only before the first result and not before later refreshes.
        val disposable = refreshTrigger.startWith(0).flatMapSingle { _ ->
            dataSource.getBookTopicList(topicId)
                .map { if (it.books.isEmpty()) TopicState.Empty else TopicState.Loaded(it) }
                .onErrorReturn { TopicState.Error(it.toApiError().code, it.toApiError().desc) }
        }.startWith(TopicState.Loading)
            .doOnNext { stateSubject.onNext(it) }
            .subscribe()
        addDisposable(disposable)
    }

    fun addToLibrary(id: Int, position: Int) {
        // The cached detail must load before addToShelf runs inside map. On success the list
        // position, not the book id, goes to addedPositions.
        val disposable = repository.getBookDetailCached(id, false).map {
            repository.addToShelf(id)
        }
            .subscribeOn(Schedulers.io())
            .subscribe({ addedPositions.onNext(position) }) { it.printStackTrace() }
        addDisposable(disposable)
    }
}
