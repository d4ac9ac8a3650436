package app.ui.accountcenter.nickname

import com.elritix.data.UserDataRepository
import app.ui.DisposableOwner
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class NickViewModel(val repository: UserDataRepository) : DisposableOwner() {
    /**
     * Replays the last nickname to late subscribers. The two PublishSubjects below do not replay.
     */
    val userSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val updateNickSubject: PublishSubject<String> = PublishSubject.create()
    val messageSubject: PublishSubject<String> = PublishSubject.create()

    fun requestUser() {
        val disposable = repository.observeUser()
            .doOnNext { user -> userSubject.onNext(user.nickname) }
            .subscribe()
        addDisposable(disposable)
    }

    fun observerUpdateNick() {
        val disposable = updateNickSubject
            .flatMapCompletable { nick ->
                repository.updateNickname(nick)
                    .doOnError { error -> messageSubject.onNext(error.message.orEmpty()) }
                    .onErrorComplete()
            }
            .subscribe()
        addDisposable(disposable)
    }
}
