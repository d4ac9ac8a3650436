/*
 * Keeps the bookshelf rows for the screen. readLogList is filled from the read history and, when
 * cached data exists, from recommendations, and every change is followed by a signal on
 * requestSubject. Deletions run on an io thread and end by signalling refreshSubject. All
 * subscriptions share one CompositeDisposable, which is cleared with the view model.
 */
package app.ui.readlog

import androidx.collection.ArraySet
import androidx.lifecycle.ViewModel
import com.evbetor.app.injection.RepositoryProvider
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class BookShelfViewModel : ViewModel() {

    val bookRepository = RepositoryProvider.provideBookshelfRepository()

    /** The read history is kept by the book repository. */
    val readHistoryRepository
        get() = bookRepository
    private val userRepository = RepositoryProvider.provideRankRepository()
    private val settingRepository = RepositoryProvider.provideRecommendRepository()

    /**
     * Carries no data; an emission means readLogList was just changed on the main thread.
     */
    val requestSubject: PublishSubject<Any> = PublishSubject.create()
    /**
     * Signalled once a deletion completes; nothing here reloads the list on this signal.
     */
    val refreshSubject: PublishSubject<Any> = PublishSubject.create()

    private val disposables = CompositeDisposable()

    val readLogList = arrayListOf<ReadLog>()
    val bookList = arrayListOf<Any>()
    val resultSubject: BehaviorSubject<Result> = BehaviorSubject.create()

    init {
        if (RepositoryProvider.hasCachedData()) {
            disposables.add(
                userRepository.getShelfGradeTable()
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn {
                        // A failed load becomes an empty table, so the add entry is still appended
                        // and the screen is still signalled.
                        BookShelfGradeTable("", mutableListOf())
                    }
                    // The list is changed on the main thread only, where the screen reads it.
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { (_, recommend) ->
                        val recommendData = mutableListOf<ReadLog>()
                        recommend.forEach {
                            val book = ReadLog(
                                addType = false,
                                isRecommend = true
                            )
                            book.bookInfo = BookInfoWithExtension(
                                book = it.book,
                                author = it.author,
                                channel = it.channel,
                                no = "",
                                extension = it.extension
                            )
                            recommendData.add(book)
                        }
                        recommendData.add(ReadLog(addType = true))
                        // Appended without clearing the list: two recommendations add three rows,
                        // the last being the add entry.
                        readLogList.addAll(recommendData)
                        requestSubject.onNext(Any())
                    }
                    .subscribe()
            )
        }
        requestReadLog()
    }

    override fun onCleared() {
        // Cancels pending loads so that no callback changes the list after the view model is gone.
        disposables.clear()
    }

    fun deleteReadLogs(ids: Set<Int>) {
        val idSet = ArraySet(ids)
        disposables.add(
            Completable.fromAction { bookRepository.deleteBookHistory(idSet) }
                .subscribeOn(Schedulers.io())
                .subscribe(ReadLogRefreshAction(this))
        )
    }

    /** Loads the read history again. */
    fun refresh() = requestReadLog()

    /**
     * Each emission of the history replaces the list with its entries plus one addType row at the
     * end, so three entries give four rows; errors are ignored and leave the list as it was.
     */
    fun requestReadLog() {
        disposables.add(
            bookRepository.getBookHistorys()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    val data = it.toMutableList()
                    data.add(ReadLog(addType = true))
                    readLogList.clear()
                    readLogList.addAll(data)
                }
                .subscribe({ requestSubject.onNext(Any()) }, { })
        )
    }
}
