/*
 * Turns vote taps into repository calls. Clicks come in through voteClicks and outcomes go out on
 * voteResults as Resource values, which the fragment observes. A successful vote changes the
 * Comment object in place, the same instance the adapter binds, and then emits its row so the
 * fragment redraws it. clear() disposes every pipeline, including the one started by
 * observeClickVoteComment, so that one must be started again before more clicks are handled.
 */
package app.ui.bookdetail.comment

import com.google.common.base.l_2
import domain.Comment
import domain.CommentRepository
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import resource.Failure
import dc.ComponentResource as Resource
import resource.Success

class DetailCommentListViewModel constructor(private val commentRepo: CommentRepository)  {

    private val disposables = CompositeDisposable()
    /**
     * PublishSubjects keep nothing for late subscribers, so a click sent before
     * observeClickVoteComment runs is lost.
     */
    private val dataSubject = PublishSubject.create<Pair<Int, Comment>>()
    private val stateSubject = PublishSubject.create<Resource>()
    val voteClicks: Subject<Pair<Int, Comment>> = dataSubject
    val voteResults: Observable<Resource> = stateSubject

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun clear() {
        disposables.clear()
    }

    fun observeClickVoteComment() {
        // Debounce keeps only the last click of a burst: taps at 0 ms and 300 ms send just the
        // second one, at 700 ms.
        val subscribe = dataSubject.hide()
            .debounce(400, TimeUnit.MILLISECONDS)
            .doOnNext { voteComment(it) }
            .subscribe()
        addDisposable(subscribe)
    }

    /**
     * Likes the comment [commentId] of book [bookId] straight away, with no debounce. The outcome
     * goes to [voteResults] without a row: a failure shows its toast, a success redraws nothing.
     */
    fun like(commentId: Int, bookId: Int) {
        val observable = commentRepo.voteComment(commentId, true)
            .doOnSuccess { stateSubject.onNext(Resource(Success, null)) }
            .doOnError { e -> stateSubject.onNext(Resource(Failure(l_2.e(e, e), l_2.p("desc", e)), null)) }
            .subscribe({ }, { })
        addDisposable(observable)
    }

    private fun voteComment(pair: Pair<Int, Comment>) {
        val comment = pair.second
        // The request asks for the opposite of the comment's current vote state.
        val observable = commentRepo.voteComment(comment.id, !comment.isVoted())
            .doOnSuccess {
                // For example, an unvoted comment with voteNum 4 becomes voteStatus 1 with voteNum
                // 5. A voted comment steps back the other way.
                if (comment.isVoted()) {
                    comment.voteStatus = 0
                    comment.voteNum--
                } else {
                    comment.voteStatus = 1
                    comment.voteNum++
                }
                stateSubject.onNext(Resource(Success, pair))
            }
            .doOnError { e ->
                // Refresh the unchanged item before reporting the failure.
                stateSubject.onNext(Resource(Success, pair))
                stateSubject.onNext(Resource(Failure(l_2.e(e, e), l_2.p("desc", e)), null))
            }
            .subscribe({ }, { })
        addDisposable(observable)
    }
}
