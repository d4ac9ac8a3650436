package app.ui.accountcenter

import app.bookstore.model.UserInfo
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.UserDataRepository
import com.elritix.domain.model.ActOperation
import app.ui.DisposableOwner
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f

class AccountCenterViewModel constructor(
    private val repository: UserDataRepository,
    benefitsRepository: BenefitsDataRepository
) : DisposableOwner() {
    val userSubject = c_2.create<UserInfo>()
    /**
     * Each value pushed here starts a balance fetch through the flatMap below.
     */
    val balanceSubject: f<RequestUserBalance> =
        f.create<RequestUserBalance>()
    val errorSubject: c_2<String> = c_2.create<String>()
    val actOperationSubject =
        c_2.create<List<ActOperation>>()

    /**
     * All three subscriptions go through autoDispose and are not held anywhere else.
     */
    init {
        /**
         * load user info
         */
        autoDispose(
            repository.rxUser()
                .doOnNext(RequestUserInfoObserver(this))
                .subscribe()
        )


        /**
         * load user balance
         */
        autoDispose(
            balanceSubject
                .flatMap(BalanceActionObserver(this))
                .doOnNext(BalanceErrorObserver(this))
                .subscribe()
        )


        // Operations are requested with 19, the same value the banner click event reports as its
        // position.
        autoDispose(
            benefitsRepository.requestActOperation(19)
                .subscribe(
                    RequestActOperationObserver(this),
                    RequestActOperationErrorHandler
                )
        )
    }
}
