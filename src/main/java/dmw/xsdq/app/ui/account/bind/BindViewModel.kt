/*
 * Drives the bound-accounts screen through three subjects: accountsSubject for the account list,
 * and one subject each for bind and unbind results. Bind and unbind emit Loading first and emit
 * Error if the call fails. When either call completes, refreshBindAccounts runs and reloads the
 * list. Every subscription is passed to addDisposable.
 */
package dmw.xsdq.app.ui.account.bind

import androidx.activity.u_2
import androidx.appcompat.app.v_2
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.a_2
import jc.Resource
import jc.ResourceStatus
import le.BindAccounts
import me.UserRepository
import pc.BaseViewModel

class BindViewModel(repository: UserDataRepository) : BaseViewModel() {

    private val repository: UserRepository = repository

    val accountsSubject = a_2<Resource<BindAccounts>>()

    val unbindResultSubject = PublishSubject.create<Resource<String>>()
    val bindResultSubject = PublishSubject.create<Resource<String>>()

    fun requestBindMessage() {
        // onErrorReturn comes before doOnSuccess, so a failure also reaches accountsSubject as an
        // Error resource, and the bare subscribe() never receives an error.
        val accounts = repository.bindAccount()
            .map { Resource(ResourceStatus.Success, it) }
            .onErrorReturn { Resource(ResourceStatus.Error(u_2.b(it, "it", it), v_2.c(it, "desc")), null) }
            .doOnSuccess { accountsSubject.onNext(it) }
            .subscribe()
        addDisposable(accounts)
    }

    fun doBindAccount(platform: String, token: String) {
        // Loading is pushed synchronously before the repository call is made.
        bindResultSubject.onNext(Resource(ResourceStatus.Loading, null))
        val bindAccount = repository.bindThirdPartyAccount(platform, token)
            .doOnError {
                bindResultSubject.onNext(
                    Resource(ResourceStatus.Error(u_2.b(it, "it", it), v_2.c(it, "desc")), null)
                )
            }
            .doOnComplete { refreshBindAccounts() }
            .subscribe({}, {})
        addDisposable(bindAccount)
    }

    fun refreshBindAccounts() {
        // Uses the same pipeline as requestBindMessage, so either path updates accountsSubject
        // with a Success or an Error resource.
        val refreshBindAccounts = repository.bindAccount()
            .map { Resource(ResourceStatus.Success, it) }
            .onErrorReturn { Resource(ResourceStatus.Error(u_2.b(it, "it", it), v_2.c(it, "desc")), null) }
            .doOnSuccess { accountsSubject.onNext(it) }
            .subscribe()
        addDisposable(refreshBindAccounts)
    }

    fun unbindPlatform(platform: String) {
        unbindResultSubject.onNext(Resource(ResourceStatus.Loading, null))

        val unbindAccount = repository.unbindUserSns(platform)
            .doOnError {
                unbindResultSubject.onNext(
                    Resource(ResourceStatus.Error(u_2.b(it, "it", it), v_2.c(it, "desc")), null)
                )
            }
            .doOnComplete { refreshBindAccounts() }
            .subscribe({}, {})
        addDisposable(unbindAccount)
    }
}
