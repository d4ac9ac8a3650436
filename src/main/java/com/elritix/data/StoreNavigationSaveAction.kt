/*
 * Handles a successful navigation response by turning the list into JSON with a Moshi list
 * adapter. It passes a timestamp and the JSON to the local cache under keys scoped by sect and
 * user, with no language prefix, then emits the list and completes.
 */
package com.elritix.data

import com.squareup.moshi.Types
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.StoreNavigationModel
import io.reactivex.Emitter

/**
 * refers to
 * @see StoreDataRepository.getStoreNavigation
 */
internal class StoreNavigationSaveAction(
    private val repository: StoreDataRepository,
    private val sect: Int,
    private val emitter: Emitter<List<StoreNavigationModel>>
) : (List<StoreNavigationModel>) -> Unit {
    override fun invoke(list: List<StoreNavigationModel>) {
        val cache = repository.coreStore.localCache
        val currentTimeMillis = System.currentTimeMillis()
        val userId = repository.coreStore.getUserId().toString()
        val moshi = (cache.b as CacheClient).moshi()
        val type = Types.newParameterizedType(List::class.java, StoreNavigationModel::class.java)
        val json = moshi.adapter<List<StoreNavigationModel>>(type).toJson(list)
        // For sect 2 and user 42 the keys are "store_navigation_time2_42" and
        // "store_navigation2_42".
        cache.s(currentTimeMillis, "store_navigation_time${sect}_$userId")
        cache.t("store_navigation${sect}_$userId", json)
        emitter.onNext(list)
        emitter.onComplete()
    }
}
