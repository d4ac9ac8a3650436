package app.ui.comment

import androidx.lifecycle.ViewModel
import com.evbetor.app.injection.RepositoryProvider
import com.elritix.data.comment.CommentDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class CommentListViewModel(private val bookId: Int) : ViewModel() {
    private val disposables = CompositeDisposable()

    private val repository: CommentDataRepository = RepositoryProvider.provideCommentRepository()

    val voteClickSubject: PublishSubject<Pair<Int, Boolean>> = PublishSubject.create()
    val reportSubject: PublishSubject<Pair<Int, String>> = PublishSubject.create()
    val likeSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    val loadSubject: BehaviorSubject<Pair<Int, Int>> = BehaviorSubject.create()
    val refreshSubject: BehaviorSubject<Unit> = BehaviorSubject.create()

    private val dataChangedSubject = BehaviorSubject.create<Int>()


    init {

        dataChangedSingle()

        observeClickVoteComment()

    }

    private fun dataChangedSingle() {
        dataChangedSubject.hide()
            .firstOrError()
            .doOnSuccess { requestCommentList(0, it) }
            .subscribe()
    }

    private fun observeClickVoteComment() {
        val subscribe = voteClickSubject.hide()
            .debounce(400, TimeUnit.MICROSECONDS)
            .doOnNext { likeSubject.onNext(it.first) }
            .subscribe()
        disposables.add(subscribe)
    }

    override fun onCleared() {
        disposables.clear()
    }

    fun requestCommentList(offset: Int, type: Int) {

        val disposable = (if (type == 0) {
            repository.listRecommendComments(bookId, offset)
        } else {
            repository.listLatestComments(bookId, offset, null, null, null)
        })
            .map {
                it.toBeanModel()
            }
            .onErrorReturn { emptyList() }
            .subscribe({ loadSubject.onNext(type to it.size) }, { it.printStackTrace() })
        disposables.add(disposable)
    }
}
