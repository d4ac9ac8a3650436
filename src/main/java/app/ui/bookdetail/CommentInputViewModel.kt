package app.ui.bookdetail

import com.elritix.data.comment.CommentDataRepository
import app.ui.DisposableOwner
import io.reactivex.subjects.BehaviorSubject

class CommentInputViewModel(val commentRepo: CommentDataRepository) : DisposableOwner(0) {

    /**
     * A subscriber added after a submit still receives the latest comment.
     */
    val commentSubject: BehaviorSubject<Any> = BehaviorSubject.create()

}
