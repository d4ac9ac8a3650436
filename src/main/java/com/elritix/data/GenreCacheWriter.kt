/*
 * Serializes a genre list to JSON and passes it to settings.t under a key made from lang and
 * sectionId. The current time goes to settings.s under a companion key, and then the list is
 * emitted and the emitter completed.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.GenreModel
import io.reactivex.Emitter
import json.JsonUtils

internal class GenreCacheWriter(
    private val repo: RecommendDataRepository,
    private val sectionId: Int,
    private val emitter: Emitter<List<GenreModel>>
) : (List<GenreModel>) -> Unit {
    override fun invoke(group: List<GenreModel>) {
        with(repo.store) {
            val lang = settings.i("system:lang")
            // With lang L and sectionId 3, the JSON key is L:genre:3 and the timestamp key below
            // is L:L:genre:3:time.
            val key = lang + ":genre:" + sectionId
            settings.t(
                key, JsonUtils.toJson(
                    (settings.b as CacheClient).get5Serializer(),
                    GenreModel::class.java,
                    group
                )
            )
            settings.s(System.currentTimeMillis(), lang + ":" + key + ":time")
        }
        // Emission follows the settings calls, so subscribers receive the list once and then
        // completion.
        emitter.onNext(group)
        emitter.onComplete()
    }
}
