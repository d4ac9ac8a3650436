/*
 * Builds the ads config from the JSON cached under "config.ads". When that copy is stale or empty,
 * it also starts a network request, and SystemDataRepositoryGetAdsConfigCallback writes the
 * request's result back to the same cache keys.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.AdsConfigModel
import com.elritix.data.network.model.AdsConfigModelJsonAdapter
import io.reactivex.internal.operators.single.d_2
import model.AdConfigItem
import model.AdsConfig

internal class SystemDataRepositoryGetAdsConfigLambda(
    private val repository: SystemDataRepository,
    private val key: String
) : () -> AdsConfig {
    override fun invoke(): AdsConfig {
        val cache = repository.coreStore.cache
        val json = cache.i("config.ads")
        // A blank cache yields time 0 and an empty model, so the age check below always passes and
        // a request starts.
        val pair = if (json.isBlank()) {
            Pair(0L, AdsConfigModel())
        } else {
            val savedAt = cache.g("config.ads:time")
            val model = AdsConfigModelJsonAdapter((cache.b as CacheClient).moshi()).fromJson(json)
            Pair(savedAt, model ?: AdsConfigModel())
        }
        val time = pair.first
        val config = pair.second

        // Refresh from the network when the cached config is older than 30 minutes or empty
        if (time + 1800000 < System.currentTimeMillis() || config.updateTime == 0L) {
            val single = repository.coreStore.remote.api.getAdsConfig()
            val callback = SystemDataRepositoryGetAdsConfigCallback(repository, key)
            d_2(single, callback, 1).f()
        }

        // Built from the config read above, not from the request's result; status 1 becomes true,
        // any other status false, and codes are trimmed.
        return AdsConfig(
            config.updateTime,
            config.items.map { item ->
                AdConfigItem(item.id, item.status == 1, item.interval, item.code.trim(), item.count)
            }
        )
    }
}
