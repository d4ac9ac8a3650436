/*
 * Returns true only while the store holds a positive userId.
 */
package com.elritix.data

internal class BalanceRefreshSubscriber(private val store: CoreStore) : () -> Boolean {
    override fun invoke() = store.userId > 0

}
