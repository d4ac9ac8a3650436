/*
 * Serializes a recommend model to JSON for the current user, section and app page and passes it to
 * settings.t. The capture time goes to settings.s under a companion key, and then the model is
 * emitted and the emitter completed.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.RecommendModelJsonAdapter
import io.reactivex.Emitter

internal class RecommendCacheWriter(
    private val repo: RecommendDataRepository,
    private val sect: Int,
    private val appPage: String,
    private val emitter: Emitter<RecommendModel>
) :
    (RecommendModel) -> Unit {
    override fun invoke(model: RecommendModel) {
        with(repo.store) {
            val time = System.currentTimeMillis()
            val userId = userId.toString()
            val lang = settings.i("system:lang")
            val promotion = model
            val jsonString = RecommendModelJsonAdapter(
                (settings.b as CacheClient).get5Serializer()
            ).toJson(promotion)
            // With lang L, appPage home, sect 2 and user 7, the time key is
            // L:home:recommend_time:2_7 and the JSON key is L:home:recommend:2_7, so different
            // sections and users get separate keys.
            settings.s(
                time, lang + ":" + appPage + ":recommend_time:" + sect + "_" + userId
            )
            settings.t(
                lang + ":" + appPage + ":recommend:" + sect + "_" + userId, jsonString
            )
            // Emission follows both settings calls, so subscribers receive the model once and then
            // completion.
            emitter.onNext(promotion)
            emitter.onComplete()
        }
    }
}
