/*
 * Success handler for the ads config request that SystemDataRepositoryGetAdsConfigLambda starts.
 * It serializes the returned model to JSON with an adapter built from the CacheClient's Moshi. It
 * hands that JSON and the current time to the repository cache under the keys the lambda reads
 * back. It then calls RxStore.notifyChange with the lambda's key.
 */
package com.elritix.data

import com.elritix.common.transform.RxStore
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.AdsConfigModel
import com.elritix.data.network.model.AdsConfigModelJsonAdapter
import io.reactivex.functions.Consumer

internal class SystemDataRepositoryGetAdsConfigCallback(
    private val repository: SystemDataRepository,
    private val key: String
) : (AdsConfigModel?) -> Unit, Consumer<AdsConfigModel?> {

    /** As a success consumer of the config request. */
    override fun accept(model: AdsConfigModel?) = invoke(model)

    override fun invoke(model: AdsConfigModel?) {
        val cache = repository.coreStore.cache
        // A null model throws NullPointerException here, before anything reaches the cache.
        val config = model!!
        cache.t("config.ads", AdsConfigModelJsonAdapter((cache.b as CacheClient).moshi()).toJson(config))
        cache.s(System.currentTimeMillis(), "config.ads:time")
        RxStore.notifyChange(key)
    }
}
