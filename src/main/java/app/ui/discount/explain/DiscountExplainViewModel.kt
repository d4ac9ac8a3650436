package app.ui.discount.explain

import com.evbetor.app.injection.RepositoryProvider
import com.elritix.data.PurchaseDataRepository
import app.ui.DisposableOwner
import errors.toErrorInfo
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import app.bookstore.model.ShelfBookResult
import app.bookstore.model.UserInfo

class DiscountExplainViewModel(
    private val repository: PurchaseDataRepository
) : DisposableOwner() {
    private val userRepository = RepositoryProvider.provideUserRepository()

    /**
     * Keeps the latest event: the load asked for on attach may end before the screen's view
     * subscribes.
     */
    val dataSubject: BehaviorSubject<ExplainEvent> = BehaviorSubject.create()

    /**
     * Created without a seed, so no load runs until a value is pushed; the Int itself is ignored.
     */
    val refreshSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    val userInfoSubject: BehaviorSubject<UserInfo> = BehaviorSubject.create()

    /** Whether the pipelines below are subscribed; [clear] ends them and [attach] starts them again. */
    private var attached = false

    init {
        attach()
    }

    /** Subscribes the load and user pipelines unless they are running already. */
    fun attach() {
        if (attached) return
        attached = true
        // Every refresh request reloads the discount product
        addDisposable(refreshSubject
            .switchMapSingle { dataObserverData() }
            .startWith(ExplainEventType.RETRY)
            .doOnNext { dataSubject.onNext(it) }
            .subscribe()
        )

        addDisposable(userRepository.rxUser()
            .doOnNext { userInfoSubject.onNext(it) }
            .subscribe())
    }

    /** Ends both pipelines; the screen calls it when it is detached. */
    fun clear() {
        dispose()
        attached = false
    }

    private fun dataObserverData(): Single<ExplainEvent> {
        return repository.getDiscountProduct()
            .cast(ShelfBookResult::class.java)
            .map {
                if (it.content.isEmpty()) {
                    ExplainEventType.LOADING
                } else {
                    DiscountExplainSuccessState(it)
                }
            }
            .onErrorReturn {
                mapErrorState(it)
            }
    }

    companion object {
        private fun mapErrorState(e: Throwable) =
            DiscountExplainErrorState(e.toErrorInfo().code, e.toErrorInfo().desc)
    }

}
