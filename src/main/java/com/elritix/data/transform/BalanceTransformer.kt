package com.elritix.data.transform

import com.elritix.data.CoreStore
import com.elritix.data.network.model.BalanceModel
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import org.reactivestreams.Publisher
import sf.e_2

/**
 * Keeps the signed-in user's balance up to date around [store]'s requests. Composed onto a
 * request whose success may change the coins, it asks for the balance to be loaded again once the
 * request succeeds. On the stream of refresh requests ([transform]) it loads the balance for each
 * request made while signed in and writes it into the signed-in user; a failed load is skipped.
 */
class BalanceTransformer<T>(private val store: CoreStore) : SingleTransformer<T, T> {

    override fun apply(upstream: Single<T>): SingleSource<T> =
        upstream.doOnSuccess { store.notifyBalanceRefresh() }

    /** [apply] for a request of any type. */
    fun b(upstream: Single<*>): Single<*> = upstream.doOnSuccess { store.notifyBalanceRefresh() }

    /**
     * Loads the balance for each true value of [requests] (true: a user is signed in) and stores
     * it; emits the balances stored.
     */
    fun transform(requests: Publisher<T>): e_2<BalanceModel> =
        e_2.wrap(
            e_2.wrap(requests)
                .filter { it == true }
                .flatMapMaybe { loadBalance() }
        )

    private fun loadBalance(): Maybe<BalanceModel> =
        store.network.getBalance()
            .doOnSuccess { store.database.updateBalance(it.balance, it.freeBalance) }
            .toMaybe()
            .onErrorComplete()
}
