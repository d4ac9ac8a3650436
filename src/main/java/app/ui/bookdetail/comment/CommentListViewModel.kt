/*
 * Keeps the comment list's current state and items in two BehaviorSubjects, which replay their
 * latest value to each new subscriber.
 */
package app.ui.bookdetail.comment

import com.elritix.data.comment.CommentDataRepository
import app.ui.DisposableOwner
import io.reactivex.subjects.BehaviorSubject

class CommentListViewModel(val commentRepo: CommentDataRepository) : DisposableOwner(0) {
    val stateSubject: BehaviorSubject<CommentListState> = BehaviorSubject.create()
    val dataSubject: BehaviorSubject<List<CommentListItem>> = BehaviorSubject.create()
}
