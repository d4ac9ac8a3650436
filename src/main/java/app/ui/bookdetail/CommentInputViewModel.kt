package app.ui.bookdetail

import com.elritix.data.comment.CommentDataRepository
import app.ui.DisposableOwner
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class CommentInputViewModel(val commentRepo: CommentDataRepository) : DisposableOwner(0) {

    /**
     * A subscriber added after a submit still receives the latest comment.
     */
    val commentSubject: BehaviorSubject<Any> = BehaviorSubject.create()

    /** Why the server refused a comment. */
    val errorSubject: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * Posts [content] on [bookId] (on its chapter [chapterId], 0 for the whole book) as a comment
     * of [type] (comment.post); once the server took it, the text goes to [commentSubject].
     */
    fun submitComment(type: Int, bookId: Int, chapterId: Int, content: String) {
        addDisposable(commentRepo.sendComments(bookId, content, chapterId, null, 0, type)
            .subscribeOn(Schedulers.io())
            .subscribe({ commentSubject.onNext(content) }, { errorSubject.onNext(it) }))
    }
}
