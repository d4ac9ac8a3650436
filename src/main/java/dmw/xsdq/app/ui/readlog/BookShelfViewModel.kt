/*
 * Loads the reading log from the book repository, merges it with a JSON reading history cached
 * under the current user id, and publishes the merged list on bookListSubject, newest read first.
 * The first load starts in init, so each instance requests once on creation, and requestReadLog
 * can be called again to reload. deleteBooks removes read-log entries on the IO scheduler and then
 * only signals refreshSubject, leaving any reload to its observers. Every subscription is
 * collected in one CompositeDisposable, which is disposed in onCleared.
 */
package dmw.xsdq.app.ui.readlog

import androidx.collection.ArraySet
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elritix.data.BookDataRepository
import com.elritix.data.CacheRepository
import com.elritix.data.network.model.BookAndExtensionModel
import app.bookstore.model.BookAndExtension
import app.bookstore.model.BookExtension
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import json.JsonUtils
import data.converter.toBook
import com.evbetor.app.injection.RepositoryProvider

class BookShelfViewModel : ViewModel() {

    private val bookRepository: BookDataRepository = RepositoryProvider.bookDataRepository()

    private val cacheRepository: CacheRepository = RepositoryProvider.cacheRepository()

    val bookListSubject = io.reactivex.subjects.a_2<List<BookAndExtension>>()
    val refreshSubject = io.reactivex.subjects.a_2<Any>()

    private val disposables = CompositeDisposable()

    init {
        requestReadLog()
    }

    override fun onCleared() {
        disposables.dispose()
    }

    fun deleteBooks(bookIds: ArraySet<Int>) {

        // The ids are copied before the asynchronous work, so later changes the caller makes to
        // the passed set do not change which books are deleted.
        val books = ArraySet<Int>()
        books.addAll(bookIds)
        val disposable = Completable.fromCallable {

            bookRepository.deleteReadLog(books.toIntArray(), true)
        }
            .subscribeOn(Schedulers.io())
            .subscribe {
                // This emits only after the deletion completes, and a new object is emitted each
                // time, so every finished deletion reaches observers as its own event.
                refreshSubject.onNext(Any())
            }

        disposables.add(disposable)
    }

    fun requestReadLog() {
        val disposable = bookRepository.readLogBooks()
            .map {
                // The history is read fresh on every emission. A blank string adds no cached
                // entries, so the result is then just the repository list, sorted.
                val cachelist = cacheRepository.localSource.cache.run {
                    val histroy = getString("init_read_history_${RepositoryProvider.currentUserId()}")
                    mutableListOf<BookAndExtension>().apply {
                        if (histroy.isNotBlank()) {
                            JsonUtils.parseList(store.jsonParser(),
                                BookAndExtensionModel::class.java, histroy)?.also {
                                it.forEach {
                                    val book = it.book
                                    add(
                                        BookAndExtension(book.toBook(),
                                            it.extension.run {
                                                BookExtension(
                                                    bookId, chapterId, chapterPosition, chapterIndex,
                                                    chapterTitle, readTime, favorite, autoSubscribe,
                                                    lastChapterId, hasUpdate, note, label
                                                )
                                            }
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // On duplicate bookIds the repository entry wins. For example, cached ids [1, 2]
                // and repository ids [2, 3] keep cached 1 and then add repository 2 and 3.
                val ids = it.map { it.extension.bookId }
                val filter = cachelist.filter {
                    !(ids.contains(it.extension.bookId))
                }.toMutableList()
                filter.addAll(it)
                // The arguments are swapped in compareValues, which makes the sort descending.
                // Read times 5 and 9 come out as 9, then 5.
                if (filter.size > 1) {
                    filter.sortWith { t, t2 ->
                        compareValues(t2.extension.readTime, t.extension.readTime)
                    }
                }
                filter
            }
            .subscribe({
                bookListSubject.onNext(it)
            }, {
                it.printStackTrace()
            })
        disposables.add(disposable)
    }

    class Factory : ViewModelProvider.Factory {

        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This is true when the requested class is BookShelfViewModel or one of its
            // supertypes, such as ViewModel itself. Any other class throws.
            if (modelClass.isAssignableFrom(BookShelfViewModel::class.java)) {
                return BookShelfViewModel() as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
