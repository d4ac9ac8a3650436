/*
 * On a successful channel-list response, turns the model into JSON with its generated Moshi
 * adapter. It then passes a timestamp and the JSON to the local cache under keys built from sect
 * and language, emits the model and completes.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.DiscoverChannelListModel
import com.elritix.data.network.model.DiscoverChannelListModelJsonAdapter
import io.reactivex.Emitter

/**
 * refers to
 * @see StoreDataRepository.getChannelList
 */
internal class ChannelListSaveAction(
    private val repository: StoreDataRepository,
    private val sect: Int,
    private val language: String,
    private val emitter: Emitter<DiscoverChannelListModel>
) : (DiscoverChannelListModel) -> Unit {
    override fun invoke(model: DiscoverChannelListModel) {
        val cache = repository.coreStore.localCache
        val currentTimeMillis = System.currentTimeMillis()
        // The cast throws ClassCastException if cache.b is not a CacheClient, before cache.s,
        // cache.t or the emitter are reached.
        val json = DiscoverChannelListModelJsonAdapter((cache.b as CacheClient).moshi()).toJson(model)
        // For sect 2 and language "en" the keys are "discover_channel_time_2_en" and
        // "discover_channel_list_2_en".
        cache.s(currentTimeMillis, "discover_channel_time_${sect}_$language")
        cache.t("discover_channel_list_${sect}_$language", json)
        emitter.onNext(model)
        emitter.onComplete()
    }
}
