/*
 * Holds the nickname screen's state as Rx subjects. requestUser feeds the repository's user stream
 * through RequestUserFunction, and observerUpdateNick turns each nickname pushed into
 * updateNickSubject into a Completable through UpdateNickFunction; both subscriptions are
 * registered with addDisposable.
 */
package app.ui.accountcenter.nickname

import com.elritix.data.UserDataRepository
import app.ui.DisposableOwner
import app.bookstore.model.UserInfo
import resource.ComponentResource
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class NickViewModel(val repository: UserDataRepository) : DisposableOwner() {
    /**
     * Replays the last user to late subscribers. The two PublishSubjects below do not replay.
     */
    val userSubject: BehaviorSubject<UserInfo> = BehaviorSubject.create()
    val updateNickSubject: PublishSubject<String> = PublishSubject.create()
    val messageSubject: PublishSubject<ComponentResource<Any?>> = PublishSubject.create()

    fun requestUser() {
        val disposable = repository.observeUser()
            .doOnNext(RequestUserFunction(this))
            .subscribe()
        addDisposable(disposable)
    }

    fun observerUpdateNick() {
        val disposable = updateNickSubject
            .flatMapCompletable(UpdateNickFunction(this))
            .subscribe()
        addDisposable(disposable)
    }
}
