/*
 * Holds a ViewModel's background subscriptions. On creation it requests the user badge, wires
 * stateSubject through two apply steps into a final consumer, connects every payment client and
 * schedules a user-info sync. Values pushed into stateSubject flow down that one chain, including
 * purchases restored by Google's client. All subscriptions share the disposables container, which
 * onCleared empties.
 */
package app.ui

import androidx.lifecycle.ViewModel
import com.google.common.base.l_2
import com.evbetor.app.injection.RepositoryProvider
import com.elritix.common.transform.RxHelper
import io.reactivex.internal.operators.observable.s_2
import app.work.WorkScheduler
import io.reactivex.schedulers.Schedulers

class MainViewModel(val paymentClients: LinkedHashMap<*, *>) : ViewModel() {

    val orderRepository = RepositoryProvider.provideUserRepository()
    val userRepository = RepositoryProvider.provideShelfRepository()
    val configRepository = RepositoryProvider.provideCategoryRepository()

    val disposables = io.reactivex.disposables.CompositeDisposable()
    val badgeSubject = l_2.l("create(...)")
    val orderSubject = l_2.l("create(...)")
    val stateSubject = RxHelper.createSubject("create(...)")

    /**
     * Both subscriptions go into disposables, so onCleared() cancels them together.
     */
    init{
        // Request the user badge.
        val badgeRequest = orderRepository.getUserBadge()
        val badgeAction = `MainViewModel$requestUserBadge$disposable$1`(this)
        // Type 7 makes the wrapper invoke the badge action directly with each result.
        val badgeConsumer = CallbackWrapper(badgeAction, 7)
        disposables.add(io.reactivex.internal.operators.single.d_2(badgeRequest, badgeConsumer, 1).f())

        // Complete the orders pushed into stateSubject.
        val distinctStates = stateSubject.d(Schedulers.io())
        val orderAction = `MainViewModel$completeOrderAction$disposable$1`(this)
        // Types 4 and 5 go through apply, so each step's return value feeds the next step. Type 6
        // below uses accept and only consumes the value.
        val orderMapper = CallbackWrapper(orderAction, 4)
        val mapped = s_2(distinctStates, orderMapper, 1)
        val resultAction = `MainViewModel$completeOrderAction$disposable$2`(this)
        val resultMapper = CallbackWrapper(resultAction, 5)
        val results = s_2(mapped, resultMapper, 0)
        val completeAction = `MainViewModel$completeOrderAction$disposable$3`(this)
        val completeConsumer = CallbackWrapper(completeAction, 6)
        val onError = io.reactivex.internal.functions.b_2.d
        val onComplete = io.reactivex.internal.functions.b_2.c
        disposables.add(io.reactivex.internal.operators.observable.l_2(results, completeConsumer, onError, onComplete).f())
        // Each store, once connected, is asked for the purchases it still holds; those are completed
        // above like new ones.
        paymentClients.values.forEach { client ->
            client as billing.PaymentClient
            // Only true emissions from connect() pass the filter and start a restore for that
            // client.
            disposables.add(client.connect().filter { it }.subscribe { RestoreBillsSubscriber(client).invoke(it) })
            if (client is group.deny.platform_google.payment.GoogleIabClient) {
                disposables.add(client.purchaseHelper.observeRestored().subscribe { it.forEach(stateSubject::onNext) })
            }
        }
        // Runs once per ViewModel instance, since it sits at the end of init.
        WorkScheduler.enqueueUserInfoSync()
    }

    public override fun onCleared(){
        disposables.clear()
    }

}
