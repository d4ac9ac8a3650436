/*
 * Handles a successful exclusive-recommendation response by taking its books list and turning it
 * into JSON. It passes a timestamp and that JSON to the local cache under keys scoped by language,
 * sect, channel and user, then emits the books and completes.
 */
package com.elritix.data

import com.squareup.moshi.Types
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.SubRecommendModel
import io.reactivex.Emitter

/**
 * refers to
 * @see StoreDataRepository.getExclusiveRecommend
 */
internal class ExclusiveRecommendSaveAction(
    private val repository: StoreDataRepository,
    private val sect: Int,
    private val channelId: String,
    private val emitter: Emitter<List<StoreRecommendModel>>
) : (SubRecommendModel) -> Unit {
    override fun invoke(model: SubRecommendModel) {
        val cache = repository.coreStore.localCache
        val currentTimeMillis = System.currentTimeMillis()
        val recommend = model.books
        val userId = repository.coreStore.getUserId().toString()
        val lang = cache.i("system:lang")
        val moshi = (cache.b as CacheClient).moshi()
        // The element type must be given explicitly because generics are erased at runtime and
        // Moshi needs it to build the list adapter.
        val type = Types.newParameterizedType(List::class.java, StoreRecommendModel::class.java)
        val json = moshi.adapter<List<StoreRecommendModel>>(type).toJson(recommend)
        cache.s(currentTimeMillis, "$lang:exclusive_recommend_time${sect}_${channelId}_$userId")
        // For lang "en", sect 1, channelId "c9" and user 42, the key is
        // "en:exclusive_recommend_1_c9_42".
        cache.t("$lang:exclusive_recommend_${sect}_${channelId}_$userId", json)
        emitter.onNext(model.books)
        emitter.onComplete()
    }
}
