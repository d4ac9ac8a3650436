package app.ui.bookdetail

import android.util.Log
import com.elritix.data.BookDataRepository
import com.elritix.data.RecommendDataRepository
import com.elritix.data.UserDataRepository
import com.elritix.data.comment.CommentDataRepository
import com.elritix.data.search.SearchDataRepository
import app.ResultMapper
import app.ui.DisposableOwner
import helper.BookQueries
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class BookDetailViewModel(
    val bookId: Int,
    val bookRepo: BookDataRepository,
    val userRepo: UserDataRepository,
    val recommendRepo: RecommendDataRepository,
    val commentRepo: CommentDataRepository,
    val searchRepo: SearchDataRepository
) : DisposableOwner(0) {

    /**
     * Publish subjects drop values sent before a view subscribes; toastSubject and resultSubject
     * are behavior subjects and replay their latest value.
     */
    val bookSubject: PublishSubject<Any> = PublishSubject.create()
    val chapterSubject: PublishSubject<Any> = PublishSubject.create()
    val commentSubject: PublishSubject<Any> = PublishSubject.create()
    val likeSubject: PublishSubject<Boolean> = PublishSubject.create()

    val userSubject: PublishSubject<Any> = PublishSubject.create()
    val shelfSubject: PublishSubject<Boolean> = PublishSubject.create()
    val recommendSubject: PublishSubject<List<Any>> = PublishSubject.create()

    val toastSubject: BehaviorSubject<String?> = BehaviorSubject.create()
    val refreshSubject: PublishSubject<Any> = PublishSubject.create()
    val errorSubject: PublishSubject<String?> = PublishSubject.create()
    val resultSubject: BehaviorSubject<Boolean> = BehaviorSubject.create() // 结果
    var hasLoaded = false

    fun loadBookDetail() {
        // Only a successful fetch sets hasLoaded; a failure posts its message, or an empty string
        // when the message is null, to errorSubject.
        addDisposable(
            BookQueries.getBookSingle(bookRepo, bookId)
                .doOnError {
                    errorSubject.onNext(it.message.orEmpty())
                }
                .doOnSuccess {
                    bookSubject.onNext(it)
                }
                .toFlowable()
                .doOnNext {
                    hasLoaded = true
                }
                .subscribe({ }, { })
        )

        addDisposable(
            bookRepo.getBookExtension(bookId)
                .doOnNext {
                    Log.d("BookDetail", "" + it)
                }
                .subscribe({ }, { Log.e("BookDetail", "" + it.message, it) })
        )
        // Comments use their own subscription, so a comment failure does not stop the book or
        // chapter loads.
        loadComments()

        // 书籍信息
        addDisposable(
            BookQueries.getBookSingle(bookRepo, bookId)
                .doOnSuccess {
                    bookSubject.onNext(it)
                }
                .ignoreElement()
                .subscribe({ }, { })
        )

        // 用户
        addDisposable(
            userRepo.rxUser()
                .doOnNext {
                    userSubject.onNext(it!!)
                    user.onNext(it)
                }
                .doOnNext {
                    Log.d("BookDetail", "" + it)
                }
                .subscribe()
        )

        //章节信息
        addDisposable(
            BookQueries.getChapters(bookRepo, bookId, 0, false, 24)
                .doOnSuccess {
                    chapterSubject.onNext(it)
                }
                .doOnError {
                    errorSubject.onNext(it.message.orEmpty())
                }
                .subscribe({ }, { })
        )
    }

    /**
     * 获取书籍的评论信息
     */
    fun loadComments() {
        // ResultMapper(10) turns a failed request into a value, so commentSubject still gets an
        // emission instead of the chain ending in error.
        val loadBookCommentObservable =
            commentRepo.getBookDetailComments(bookId)
                .onErrorReturn { ResultMapper(10).apply(it) }

        addDisposable(
            loadBookCommentObservable
                .doOnSuccess {
                    commentSubject.onNext(it)
                }
                .subscribe()
        )

    }

    /**
     * Follows whether the book is on the signed-in user's shelf, on shelfSubject, again on every
     * change of the shelf.
     */
    fun observeShelf() {
        addDisposable(
            bookRepo.getFavoriteBookShelf(bookId)
                .subscribeOn(Schedulers.io())
                .subscribe({ shelfSubject.onNext(it) }, { errorSubject.onNext(it.message.orEmpty()) })
        )
    }

    /**
     * Puts the book on the shelf, logs the wishlist event, then tells the screen through
     * shelfSubject and refreshSubject.
     */
    fun addToShelf() {
        addDisposable(
            Completable.fromAction(BookDetailRunnable(this, 2))
                .subscribeOn(Schedulers.io())
                .doOnComplete(BookDetailRunnable(this, 1))
                .subscribe({
                    shelfSubject.onNext(true)
                    BookDetailRunnable(this, 3).run()
                }, { errorSubject.onNext(it.message.orEmpty()) })
        )
    }

    /** The signed-in user last seen on [userSubject]; null before the first one. */
    val user: BehaviorSubject<Any> = BehaviorSubject.create()

    /** Loads the book's details again (after an error page), as [loadBookDetail]. */
    fun requestDetail() {
        loadBookDetail()
    }

    /**
     * Loads what the list under the details shows: the books readers read most (the hot list) and
     * the topics the book belongs to (book.detail_topics), as one list on [recommendSubject], the
     * hot list first. A part that fails is left out.
     */
    fun requestRelated() {
        addDisposable(
            Single.zip(
                recommendRepo.getBookHotList(1, 7).map<List<Any>> { listOf(it) }.onErrorReturnItem(emptyList()),
                recommendRepo.getBookDetailBookTopic(bookId, 3).map<List<Any>> { it }.onErrorReturnItem(emptyList()),
                BiFunction<List<Any>, List<Any>, List<Any>> { hot, topics -> hot + topics }
            )
                .subscribeOn(Schedulers.io())
                .subscribe({ recommendSubject.onNext(it) }, { errorSubject.onNext(it.message.orEmpty()) })
        )
    }

    /** The reader's thumbs-up for the book: a thank-you toast, and the liked state. */
    fun praise() {
        BookDetailRunnable(this, 0).run()
        likeSubject.onNext(true)
    }
}
