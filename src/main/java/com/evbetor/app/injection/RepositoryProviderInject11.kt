/*
 * Invoking it tells the core store to notify a balance refresh.
 */
package com.evbetor.app.injection

internal object RepositoryProviderInject11 : () -> kotlin.Unit {
    override fun invoke(): kotlin.Unit {
        RepositoryProvider.coreStore.notifyBalanceRefresh()
    }
}
