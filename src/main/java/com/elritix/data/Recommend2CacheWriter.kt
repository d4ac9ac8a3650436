/*
 * Serializes a Recommend2 model to JSON for the current user and app page and passes it to
 * settings.t. The capture time goes to settings.s under a companion key, and then the model is
 * emitted and the emitter completed.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.Recommend2Model
import com.elritix.data.network.model.Recommend2ModelJsonAdapter
import io.reactivex.Emitter

internal class Recommend2CacheWriter(
    private val repo: RecommendDataRepository,
    private val appPage: String,
    private val emitter: Emitter<Recommend2Model>
) :
    (Recommend2Model) -> Unit {
    override fun invoke(model: Recommend2Model) {
        with(repo.store) {
            val time = System.currentTimeMillis()
            val userId = userId.toString()
            val lang = settings.i("system:lang")
            val promotion = model
            val jsonString = Recommend2ModelJsonAdapter(
                (settings.b as CacheClient).get5Serializer()
            ).toJson(promotion)
            val version = settings.k()
            // With lang L, appPage home, settings.k() returning V and user 7, the time key is
            // L:home:recommend2_time:V_7 and the JSON key is L:home:recommend2:V_7.
            settings.s(
                time, lang + ":" + appPage + ":recommend2_time:" + version + "_" + userId
            )
            settings.t(
                lang + ":" + appPage + ":recommend2:" + settings.k() + "_" + userId, jsonString
            )
            // Emission follows both settings calls, so subscribers receive the model once and then
            // completion.
            emitter.onNext(promotion)
            emitter.onComplete()
        }
    }
}
