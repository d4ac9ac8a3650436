/*
 * Loads everything a book detail screen shows and exposes it through RxJava subjects that the UI
 * observes. Each stream is registered with addDisposable from BaseViewModel and pushes its results
 * into a subject. BehaviorSubjects replay the latest value to late subscribers, while
 * PublishSubjects reach only current subscribers. Most failures end in empty subscribe handlers
 * and show up only as bookErrorSubject events, fallback values or an error Resource.
 */
package dmw.xsdq.app.ui.bookdetail

import androidx.activity.u_2
import androidx.appcompat.app.v_2
import com.elritix.data.BookDataRepository
import com.elritix.data.RecommendDataRepository
import com.elritix.data.UserDataRepository
import com.elritix.data.comment.CommentDataRepository
import com.elritix.data.search.SearchDataRepository
import com.elritix.domain.model.ChapterDetail

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import jc.Resource
import jc.ResourceStatus

import je.CommentRepository

import ke.CommentList

import le.AuthResult
import app.bookstore.model.BookExtension
import app.bookstore.model.BookItem
import le.BookRecommend
import app.bookstore.model.BookTopic

import me.BookRepository
import me.RecommendRepository
import me.UserRepository

import ne.SearchRepository

import oe.OtherBook

import pc.BaseViewModel

class BookDetailViewModel(
    private val bookId: Int,
    bookDataRepository: BookDataRepository,
    userDataRepository: UserDataRepository,
    bookRecommendRepository: RecommendDataRepository,
    commentRepository: CommentDataRepository,
    otherBooksRepository: SearchDataRepository
) : BaseViewModel() {

    /**
     * Each concrete data repository is kept under its interface type, so the rest of the class
     * depends only on the interfaces.
     */
    private val bookDataRepository: BookRepository = bookDataRepository
    private val userDataRepository: UserRepository = userDataRepository
    private val bookRecommendRepository: RecommendRepository = bookRecommendRepository
    private val commentRepository: CommentRepository = commentRepository
    private val otherBooksRepository: SearchRepository = otherBooksRepository

    val bookSubject = BehaviorSubject.create<BookItem>()
    val otherBooksSubject = BehaviorSubject.create<List<OtherBook>>()
    val commentSubject = BehaviorSubject.create<CommentList>()
    val recommendSubject = BehaviorSubject.create<BookRecommend>()
    val bookTopicSubject = BehaviorSubject.create<List<BookTopic>>()
    val bookExtensionSubject = BehaviorSubject.create<BookExtension>()
    val userSubject = BehaviorSubject.create<AuthResult>()
    /**
     * A PublishSubject holds no value, so a message emitted before the UI subscribes is not
     * delivered.
     */
    val messageSubject = PublishSubject.create<String>()
    val stateSubject = BehaviorSubject.create<Any>()
    val bookErrorSubject = BehaviorSubject.create<Any>()
    /**
     * Written only by the user stream below, and it stays false until getRxUser emits at least
     * once.
     */
    var userLoaded = false
    /**
     * Chapter results are not replayed, so the UI must subscribe before loadBookDetail runs to see
     * them.
     */
    val chapterSubject = PublishSubject.create<Resource<ChapterDetail>>()
    /**
     * Each call adds new subscriptions. Single.concat runs the three requests one at a time, and
     * topics need book.sectionId. In the first two, doOnSuccess comes before onErrorReturn, so a
     * failure skips the subject but lets the chain continue. A hot-list error ends the chain
     * silently.
     */
    fun loadBookDetail() {

        /**
         * 书籍加载成功后, 依次获取其他书籍、书单和推荐
         */
        addDisposable(
            bookDataRepository.getBookDetailCached(bookId, false)
                .doOnError { bookErrorSubject.onNext(Any()) }
                .doOnSuccess { item -> bookSubject.onNext(item) }
                .toFlowable()
                .flatMap { book ->
                    Single.concat<Any>(
                        otherBooksRepository.getOtherBooks(bookId, 0)
                            .doOnSuccess { items -> otherBooksSubject.onNext(items) }
                            .onErrorReturn { emptyList() },
                        bookRecommendRepository.getBookDetailBookTopic(book.sectionId, bookId)
                            .doOnSuccess { topics -> bookTopicSubject.onNext(topics) }
                            .onErrorReturn { emptyList() },
                        bookRecommendRepository.getBookHotList(bookId, null)
                            .doOnSuccess { recommendSubject.onNext(it) }
                    )
                }
                .subscribe({}, {}))

        // doOnNext means the extension source can emit several times, and every emission is
        // forwarded.
        addDisposable(
            bookDataRepository.getBookExtension(bookId)
                .doOnNext {
                    bookExtensionSubject.onNext(it)
                }
                .subscribe({}, {})
        )
        // Comments load in parallel and do not wait for the book detail.
        loadComments()

        // A second request for the same cached detail, so bookSubject can receive the book twice.
        // Its errors do not reach bookErrorSubject.
        addDisposable(
            bookDataRepository.getBookDetailCached(bookId, false)
                .doOnSuccess {
                    bookSubject.onNext(it)
                }
                .ignoreElement()
                .subscribe({}, {})
        )


        /**
         * 获取用户信息
         */
        addDisposable(
            userDataRepository
                .getRxUser()
                .doOnNext { user ->
                    userSubject.onNext(user)
                }
                .doOnNext {
                    // Runs after the previous doOnNext, so observers of userSubject see the user
                    // before the flag flips.
                    userLoaded = true
                }
                .subscribe())


        // Requests chapter 0. Both outcomes become a Resource on chapterSubject, and the empty
        // error handler stops the error from propagating.
        addDisposable(bookDataRepository.getChapterContent(bookId, 0, false)
            .doOnSuccess {
                chapterSubject.onNext(
                    Resource(
                        ResourceStatus.Success,
                        it
                    )
                )
            }
            .doOnError {
                // 从异常中取出错误码和描述
                val code = u_2.b(it, "it", it)
                val desc = v_2.c(it, "desc")
                // An error Resource carries null data, so observers must check the status first.
                chapterSubject.onNext(
                    Resource(
                        ResourceStatus.Error(code, desc),
                        null
                    )
                )
            }
            .subscribe({}, {})
        )
    }

    /**
     * onErrorReturn precedes doOnSuccess, so a failed request still publishes an empty
     * CommentList.
     */
    fun loadComments() {
        addDisposable(commentRepository.getBookComments(bookId)
            .onErrorReturn { CommentList() }
            .doOnSuccess {
                commentSubject.onNext(it)
            }
            .subscribe()
        )
    }

}
