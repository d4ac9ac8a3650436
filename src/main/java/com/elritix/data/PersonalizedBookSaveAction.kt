/*
 * Handles a successful personalized-book response by always emitting the model and completing. It
 * writes to the local cache only when lastBookId is empty.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.PersonalizedBookModel
import com.elritix.data.network.model.PersonalizedBookModelJsonAdapter
import io.reactivex.Emitter

/**
 * refers to
 * @see StoreDataRepository.personalizedBookList
 */
internal class PersonalizedBookSaveAction(
    private val lastBookId: String,
    private val repository: StoreDataRepository,
    private val sect: Int,
    private val emitter: Emitter<PersonalizedBookModel>
) : (PersonalizedBookModel) -> Unit {
    override fun invoke(model: PersonalizedBookModel) {

        // With lastBookId "" the model is turned into JSON and passed to cache.s and cache.t; with
        // "b12" nothing is written and the model is only emitted.
        if (lastBookId.isEmpty()) {
            val cache = repository.coreStore.localCache
            val currentTimeMillis = System.currentTimeMillis()
            val userId = repository.coreStore.getUserId().toString()
            val lang = cache.i("system:lang")
            val json = PersonalizedBookModelJsonAdapter((cache.b as CacheClient).moshi()).toJson(model)
            // For lang "en", sect 1 and user 42 the key is
            // "en:store_personalized_recommend_time1_42".
            cache.s(currentTimeMillis, "$lang:store_personalized_recommend_time${sect}_$userId")
            cache.t("$lang:store_personalized_recommend${sect}_$userId", json)
        }

        emitter.onNext(model)
        emitter.onComplete()
    }
}
