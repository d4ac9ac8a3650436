package app.ui.accountcenter

import app.bookstore.model.ActBanner
import app.bookstore.model.UserInfo
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/** What a balance request carries: only that one is wanted; the value itself is not read. */
typealias RequestUserBalance = Int

/** Passes each user the store emits to [RequestUserInfoSuccess]; a guest (no user) is skipped. */
class RequestUserInfoObserver(private val viewModel: AccountCenterViewModel) : Consumer<Any?> {
    override fun accept(user: Any?) {
        if (user is UserInfo) RequestUserInfoSuccess(viewModel)(user)
    }
}

/**
 * Runs one balance update per request while a user is logged in. It gives the error's message
 * when the update fails and an empty string when it succeeds, so the stream goes on.
 */
class BalanceActionObserver(private val viewModel: AccountCenterViewModel) :
    Function<RequestUserBalance, Observable<String>> {
    override fun apply(request: RequestUserBalance): Observable<String> {
        if (!ObserveBalanceActionFilter(viewModel)(request)) return Observable.empty()
        return viewModel.repository.updateUserBalance()
            .toSingleDefault("")
            .onErrorReturn { it.message ?: "" }
            .toObservable()
    }
}

/** Hands a failed balance update's message to errorSubject. */
class BalanceErrorObserver(private val viewModel: AccountCenterViewModel) : Consumer<String> {
    override fun accept(message: String) {
        if (message.isNotEmpty()) viewModel.errorSubject.onNext(message)
    }
}

/** Passes the account center's banner operations to [RequestActOperationSuccess]. */
class RequestActOperationObserver(private val viewModel: AccountCenterViewModel) : Consumer<Any?> {
    override fun accept(banner: Any?) {
        if (banner is ActBanner) RequestActOperationSuccess(viewModel)(banner)
    }
}

/** A failed banner request is only logged, by [RequestActOperationError]. */
object RequestActOperationErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        RequestActOperationError(error)
    }
}
