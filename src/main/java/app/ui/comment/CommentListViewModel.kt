package app.ui.comment

import androidx.lifecycle.ViewModel
import com.evbetor.app.injection.RepositoryProvider
import com.elritix.data.comment.CommentDataRepository
import comment.model.CommentInfo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import resource.ComponentResource
import resource.ErrorState
import resource.SuccessState
import java.util.concurrent.TimeUnit

class CommentListViewModel(private val bookId: Int) : ViewModel() {
    private val disposables = CompositeDisposable()

    private val repository: CommentDataRepository = RepositoryProvider.provideCommentRepository()

    /** Like clicks: the comment's id and true to like it, false to take the like back. */
    val voteClickSubject: PublishSubject<Pair<Int, Boolean>> = PublishSubject.create()
    /** The outcome of each vote; a success carries the voted comment's id. */
    val reportSubject: PublishSubject<ComponentResource<Int>> = PublishSubject.create()
    /** Pages of the latest comments (any list type but 0). */
    val likeSubject: BehaviorSubject<ComponentResource<List<CommentInfo>>> = BehaviorSubject.create()
    /** Pages of the recommended comments (list type 0). */
    val loadSubject: BehaviorSubject<ComponentResource<List<CommentInfo>>> = BehaviorSubject.create()
    /** Emits once the comments changed (after the first successful vote). */
    val refreshSubject: BehaviorSubject<Unit> = BehaviorSubject.create()

    private val dataChangedSubject = BehaviorSubject.create<Int>()


    init {

        dataChangedSingle()

        observeClickVoteComment()

    }

    private fun dataChangedSingle() {
        dataChangedSubject.hide()
            .firstOrError()
            .doOnSuccess { refreshSubject.onNext(Unit) }
            .subscribe()
    }

    private fun observeClickVoteComment() {
        // Clicks within 400 ms of an accepted one are dropped, so a fast double tap votes once.
        val subscribe = voteClickSubject.hide()
            .throttleFirst(400, TimeUnit.MILLISECONDS)
            .flatMapSingle { (commentId, isAdd) ->
                repository.voteComment(commentId, isAdd)
                    .map { ComponentResource(SuccessState, commentId) }
                    .onErrorReturn { ComponentResource<Int>(ErrorState(it), null) }
            }
            .doOnNext { result -> result.data?.let { dataChangedSubject.onNext(it) } }
            .subscribe({ reportSubject.onNext(it) }, { it.printStackTrace() })
        disposables.add(subscribe)
    }

    override fun onCleared() {
        disposables.clear()
    }

    fun requestCommentList(offset: Int, type: Int) {
        val target = if (type == 0) loadSubject else likeSubject
        val disposable = (if (type == 0) {
            repository.listRecommendComments(bookId, offset)
        } else {
            repository.listLatestComments(bookId, offset, null, null, null)
        })
            .map {
                ComponentResource(SuccessState, it.toBeanModel())
            }
            .onErrorReturn { ComponentResource<List<CommentInfo>>(ErrorState(it), null) }
            .subscribe({ target.onNext(it) }, { it.printStackTrace() })
        disposables.add(disposable)
    }
}
