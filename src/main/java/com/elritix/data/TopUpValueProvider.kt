/*
 * Looks up an Int? top-up value under a key for each user and source, for example
 * "mine_top_up_value_42_reader" for user 42 and source "reader".
 */
package com.elritix.data

internal class TopUpValueProvider(
    private val repository: PurchaseDataRepository,
    private val source: String
) : () -> Int? {
    override fun invoke(): Int? {
        val key = repository.coreStore.run { "mine_top_up_value_${getUserId()}_$source" }
        return androidx.work.impl.model.e_2.g().d(0, key)
    }
}
