package app.ui.accountcenter

import app.bookstore.model.ActBanner
import app.bookstore.model.UserBadge
import app.bookstore.model.UserInfo
import com.evbetor.app.injection.RepositoryProvider
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.UserDataRepository
import com.elritix.domain.model.ActOperation
import app.ui.DisposableOwner
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f

class AccountCenterViewModel constructor(
    val repository: UserDataRepository,
    benefitsRepository: BenefitsDataRepository
) : DisposableOwner() {
    val userSubject = c_2.create<UserInfo>()
    /**
     * Each value pushed here starts a balance fetch through the flatMap below.
     */
    val balanceSubject: f<RequestUserBalance> =
        f.create<RequestUserBalance>()
    val errorSubject: c_2<Any> = c_2.create<Any>()
    val actOperationSubject =
        c_2.create<ActBanner>()

    /** Whether daily tasks (today's check-in among them) are waiting, from the user badge. */
    val followSubject: c_2<Boolean> = c_2.create<Boolean>()

    /** The account center's own repositories. */
    constructor() : this(RepositoryProvider.provideUserRepository(), RepositoryProvider.provideHomeRepository())

    /** A user id above zero counts as logged in. */
    val isLogin: Boolean
        get() = RepositoryProvider.userId() > 0

    /** Keeps [disposable] until the view model is cleared. */
    fun autoDispose(disposable: io.reactivex.disposables.Disposable) {
        addDisposable(disposable)
    }

    /** Asks for the balance (coins and bonus) again; a guest's request is dropped by the filter. */
    fun requestIncomeRedeemState() {
        balanceSubject.onNext(1)
    }

    /** Fetches the user badge; its daily-task badge drives [followSubject]. */
    fun requestUserBadge() {
        autoDispose(
            repository.getUserBadge()
                .subscribe({ badge ->
                    if (badge is UserBadge) {
                        RequestUserBadgeSuccess(this)(badge)
                        followSubject.onNext(badge.taskDaily?.shouldShow == true)
                    }
                }, { it.printStackTrace() })
        )
    }

    /** Ends every request of this view model. */
    fun clear() {
        dispose()
    }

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
