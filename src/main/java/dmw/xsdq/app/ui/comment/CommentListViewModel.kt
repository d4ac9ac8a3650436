/*
 * Loads hot or latest comments for one target and sends upvotes, publishing every outcome through
 * subjects that the UI observes. requestCommentList wraps each page, success or error, in a
 * Resource and routes it by type. Clicks on voteClicks are throttled, sent as votes, and reported
 * on voteResults. The subscriptions added to one CompositeDisposable are disposed in onCleared.
 */
package dmw.xsdq.app.ui.comment

import ac.toApiError
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elritix.data.comment.CommentDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import jc.Resource
import jc.ResourceState
import comment.model.Comment
import com.evbetor.app.injection.RepositoryProvider
import java.util.concurrent.TimeUnit

class CommentListViewModel(private val targetId: Int) : ViewModel() {
    private val disposables = CompositeDisposable()
    private val commentRepository: CommentDataRepository = RepositoryProvider.provideCommentRepository()
    val voteClicks = PublishSubject.create<Int>()
    val voteResults = PublishSubject.create<Resource<Int>>()
    val latestCommentsSubject = BehaviorSubject.create<Resource<List<Comment>>>()
    val hotCommentsSubject = BehaviorSubject.create<Resource<List<Comment>>>()
    val dataChangedSubject = BehaviorSubject.create<Boolean>()
    private val votingSubject = BehaviorSubject.create<Boolean>()

    init {
        // first(false) waits for the first value. Only successful votes push true, so
        // dataChangedSubject gets true once, after the first successful vote, and later votes add
        // nothing.
        votingSubject.hide()
            .first(false)
            .doOnSuccess { dataChangedSubject.onNext(it) }
            .subscribe()

        // throttleFirst passes the first click of each 400 ms window and drops the rest. For
        // example, clicks at 0, 150 and 450 ms send votes at 0 and 450.
        val disposableInVoteClick = voteClicks.hide().throttleFirst(400, TimeUnit.MILLISECONDS)
            .doOnNext { commentId ->
                disposables.add(
                    commentRepository.voteComment(commentId, true)
                        .doOnSuccess {
                            votingSubject.onNext(true)
                            voteResults.onNext(Resource(ResourceState.Success, commentId))
                        }
                        .doOnError {
                            // A failed vote reports no comment id. The empty error handler on
                            // subscribe keeps the failure from reaching RxJava's global error
                            // handler.
                            voteResults.onNext(
                                Resource(ResourceState.Error(it.toApiError().code, it.toApiError().desc), null)
                            )
                        }.subscribe({}, {})
                )
            }
            .subscribe()
        disposables.add(disposableInVoteClick)
    }

    override fun onCleared() {
        disposables.dispose()
    }

    fun requestCommentList(pageCount: Int, type: Int) {
        disposables.add(
            when (type) {
                // Type 0 selects hot comments. Any other value loads the latest comments with the
                // three optional arguments left null, and the same type picks the target subject
                // below.
                0 -> commentRepository.getHotComments(targetId, pageCount)
                else -> commentRepository.getComments(targetId, pageCount, null, null, null)
            }.map {
                Resource(ResourceState.Success, it)
            }.onErrorReturn {
                // Turning the failure into an Error Resource means observers see the error as a
                // value on the subject.
                Resource(ResourceState.Error(it.toApiError().code, it.toApiError().desc), null)
            }.subscribe({
                when (type) {
                    0 -> hotCommentsSubject.onNext(it)
                    else -> latestCommentsSubject.onNext(it)
                }
            }, { it.printStackTrace() })
        )
    }

    /**
     * Accepts CommentListViewModel or any supertype of it and hands it targetId. Any other class
     * throws IllegalArgumentException.
     */
    class CommentListViewModelFactory(private val targetId: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(CommentListViewModel::class.java)) {
                return CommentListViewModel(targetId) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }

    }

}
