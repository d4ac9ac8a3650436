/*
 * Stores the given Int, or null, as the ads store's value.
 */
package com.evbetor.app.injection

internal object RepositoryProviderInject21 : (kotlin.Int?) -> kotlin.Unit {
    override fun invoke(value: kotlin.Int?): kotlin.Unit {
        RepositoryProvider.adsStore.value = value
    }
}
