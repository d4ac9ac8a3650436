/*
 * Serializes a splash model to JSON with its generated adapter and passes it to settings.t under a
 * key of lang, ":splash:" and the user id, for example L:splash:7 for user 7. Nothing is emitted
 * or returned.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.SplashModel
import com.elritix.data.network.model.SplashModelJsonAdapter

internal class SplashCacheWriter(private val repo: RecommendDataRepository) :
    (SplashModel) -> Unit {
    override fun invoke(model: SplashModel) {
        with(repo.store) {
            val user = userId
            val lang = settings.i("system:lang")
            settings.t(
                lang + ":splash:" + user, SplashModelJsonAdapter(
                    (settings.b as CacheClient).get5Serializer(),
                ).toJson(model)
            )
        }
    }
}
