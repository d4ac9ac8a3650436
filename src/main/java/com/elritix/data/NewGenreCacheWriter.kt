/*
 * Serializes a new-genre model to JSON with its generated adapter and passes it to settings.t
 * under a key made from lang and sectionId. The current time goes to settings.s under a companion
 * key, and then the model is emitted and the emitter completed.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.NewGenreListModel
import com.elritix.data.network.model.NewGenreListModelJsonAdapter
import io.reactivex.Emitter

internal class NewGenreCacheWriter(
    private val repo: RecommendDataRepository,
    private val sectionId: Int,
    private val emitter: Emitter<NewGenreListModel>
) : (NewGenreListModel) -> Unit {
    override fun invoke(group: NewGenreListModel) {
        with(repo.store) {
            val lang = settings.i("system:lang")
            // With lang L and sectionId 3, the JSON key is L:newGenre:3 and the timestamp key
            // below is L:L:newGenre:3:time.
            val key = lang + ":newGenre:" + sectionId
            settings.t(
                key, NewGenreListModelJsonAdapter(
                    (settings.b as CacheClient).get5Serializer(),
                ).toJson(group)
            )
            settings.s(System.currentTimeMillis(), lang + ":" + key + ":time")
        }
        // Emission follows the settings calls, so subscribers receive the model once and then
        // completion.
        emitter.onNext(group)
        emitter.onComplete()
    }
}
