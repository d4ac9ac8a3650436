/*
 * Handles a successful store-recommendation response by turning the list into JSON with a Moshi
 * list adapter. It passes a timestamp and the JSON to the local cache under keys scoped by
 * language, sect and user, then emits the same list and completes.
 */
package com.elritix.data

import com.squareup.moshi.Types
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.Emitter

/**
 * refers to
 * @see StoreDataRepository.getStoreRecommend
 */
internal class StoreRecommendSaveAction(
    private val repository: StoreDataRepository,
    private val sect: Int,
    private val emitter: Emitter<List<StoreRecommendModel>>
) : (List<StoreRecommendModel>) -> Unit {
    override fun invoke(list: List<StoreRecommendModel>) {
        val cache = repository.coreStore.localCache
        val currentTimeMillis = System.currentTimeMillis()
        val userId = repository.coreStore.getUserId().toString()
        val lang = cache.i("system:lang")
        val moshi = (cache.b as CacheClient).moshi()
        // Generics are erased at runtime, so the element type is spelled out for Moshi to build
        // the list adapter.
        val type = Types.newParameterizedType(List::class.java, StoreRecommendModel::class.java)
        val json = moshi.adapter<List<StoreRecommendModel>>(type).toJson(list)
        // For lang "en", sect 0 and user 42 the keys are "en:store_recommend_time0_42" and
        // "en:store_recommend0_42".
        cache.s(currentTimeMillis, "$lang:store_recommend_time${sect}_$userId")
        cache.t("$lang:store_recommend${sect}_$userId", json)
        emitter.onNext(list)
        emitter.onComplete()
    }
}
