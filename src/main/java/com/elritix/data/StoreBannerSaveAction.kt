/*
 * Handles a successful banner response by passing a timestamp and the list's JSON to the local
 * cache. The keys are scoped by language, sect, user and channel, then the list is emitted and the
 * stream completes.
 */
package com.elritix.data

import com.squareup.moshi.Types
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.BannerModel
import io.reactivex.Emitter

/**
 * refers to
 * @see StoreDataRepository.getStoreBanner
 */
internal class StoreBannerSaveAction(
    private val repository: StoreDataRepository,
    private val sect: Int,
    private val channelId: Int,
    private val emitter: Emitter<List<BannerModel>>
) : (List<BannerModel>) -> Unit {
    override fun invoke(list: List<BannerModel>) {
        val cache = repository.coreStore.localCache
        val currentTimeMillis = System.currentTimeMillis()
        val userId = repository.coreStore.getUserId().toString()
        val lang = cache.i("system:lang")
        // This call runs before the JSON is built, so a failed serialization leaves it already
        // made. For lang "en", sect 1, user 42 and channel 3 the key is
        // "en:store_banner_time1_42_3".
        cache.s(currentTimeMillis, "$lang:store_banner_time${sect}_${userId}_$channelId")
        val moshi = (cache.b as CacheClient).moshi()
        val type = Types.newParameterizedType(List::class.java, BannerModel::class.java)
        val json = moshi.adapter<List<BannerModel>>(type).toJson(list)
        cache.t("$lang:store_banner${sect}_${userId}_$channelId", json)
        emitter.onNext(list)
        emitter.onComplete()
    }
}
