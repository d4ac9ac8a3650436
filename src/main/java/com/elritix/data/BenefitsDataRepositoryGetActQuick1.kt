/*
 * Returns the current user's cached ActQuickMap, keeping only entries whose start/end window
 * contains the current time. If the cached copy's save time plus repository.cacheTtl is already
 * past, it subscribes to a network fetch. That fetch stores the new JSON and timestamp under the
 * same prefixed, user-scoped keys and calls CacheTransform.notifyChanged("act_quick"). This call
 * still returns the older cached data.
 */
package com.elritix.data

import com.elritix.common.transform.CacheTransform
import com.elritix.data.network.model.ActQuickMapModel
import com.elritix.data.network.model.ActQuickMapModelJsonAdapter
import domain.ActQuick
import domain.ActQuickMap

class BenefitsDataRepositoryGetActQuick1(private val repository: BenefitsDataRepository) :
    () -> ActQuickMap {
    override fun invoke(): ActQuickMap {
        val dataProvider = repository.dataProvider
        val cache = dataProvider.cache
        val userId = dataProvider.userId()
        val prefix = cache.keyPrefix()
        val json = cache.getString("$prefix:act_quick$userId")
        // Blank JSON gets save time 0, so the staleness check treats it as as old as possible.
        val pair = if (json.isBlank()) {
            Pair(0L, ActQuickMapModel())
        } else {
            val time = cache.getLong("$prefix:act_quick_time$userId")
            val model = ActQuickMapModelJsonAdapter(cache.core.moshi()).fromJson(json)
            // If parsing yields null, the stored time is kept with an empty model, so no refresh
            // runs until that time ages out.
            Pair(time, model ?: ActQuickMapModel())
        }
        val data = pair.second
        // Cached copy is stale: refresh it in the background and serve the cached one meanwhile
        if (pair.first + repository.cacheTtl < System.currentTimeMillis()) {
            repository.dataProvider.network.service.getActQuick().doOnSuccess { model ->
                val saveCache = repository.dataProvider.cache
                val now = System.currentTimeMillis()
                val currentUserId = repository.dataProvider.userId()
                val savePrefix = saveCache.keyPrefix()
                val saveJson = ActQuickMapModelJsonAdapter(saveCache.core.moshi()).toJson(model)
                saveCache.putLong(now, "$savePrefix:act_quick_time$currentUserId")
                saveCache.putString("$savePrefix:act_quick$currentUserId", saveJson)
                CacheTransform.notifyChanged("act_quick")
            }.subscribe({ }, { })
        }
        // Only entries running right now; times are in seconds
        val running = data.items.filter {
            it.value.startTime * 1000L < System.currentTimeMillis() && it.value.endTime * 1000L > System.currentTimeMillis()
        }
        val model = data.copy(running.toMutableMap())
        val items = model.items.mapValues { (_, value) ->
            ActQuick(value.id, value.title, value.image, value.action, value.type, value.startTime, value.endTime)
        }
        return ActQuickMap(items.toMutableMap())
    }
}
