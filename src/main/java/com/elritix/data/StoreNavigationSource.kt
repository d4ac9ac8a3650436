/*
 * Emits the store navigation list for one navigation id, reading a per-user JSON cache from
 * settings first and going to the network when that cache is missing or stale. A non-empty cached
 * list is emitted at once, and a fresh cache then completes the stream. Otherwise a fetch writes
 * the result back with the current time, emits it and completes. A network error reaches
 * subscribers only when no cached list was shown or useAltExpiry is set.
 */
package com.elritix.data

import com.squareup.moshi.Types
import com.elritix.common.transform.ResponseTransform
import com.elritix.data.network.model.StoreNavigationModel
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

class StoreNavigationSource(
    private val repository: StoreDataRepository,
    private val navigationId: Int,
    private val useAltExpiry: Boolean
) :
    FlowableOnSubscribe<List<StoreNavigationModel>> {

    override fun subscribe(emitter: FlowableEmitter<List<StoreNavigationModel>>) {

        val (timestamp, data) = repository.coreStore.let { store ->
            store.settings.run {
                val userId = store.getUserId().toString()
                val localKey = "store_navigation$navigationId"
                val timeKey = "store_navigation_time$navigationId"
                // Keys are scoped by navigation id and user id, e.g. store_navigation7_42 and
                // store_navigation_time7_42 for navigation 7, user 42; the write-back below builds
                // the same keys.
                val localKeyPather = "${localKey}_${userId}"
                val timeKeyPather = "${timeKey}_${userId}"
                val json: String = getString(localKeyPather)
                // Nothing stored gives timestamp 0 and null data, which forces a network load.
                if (json.isBlank()) {
                    0L to null
                } else {
                    val jsonData = cache.moshi()
                        .adapter<List<StoreNavigationModel>>(
                            Types.newParameterizedType(List::class.java, StoreNavigationModel::class.java)
                        )
                        .fromJson(json)
                    getLong(timeKeyPather) to jsonData
                }
            }
        }

        // An empty cached list is not emitted here; it is sent below only when the cache is still
        // fresh.
        if (!data.isNullOrEmpty()) {
            emitter.onNext(data)
        }

        // This is the cache lifetime. With timestamp 1000 and duration 500, the cache counts as
        // fresh until the clock passes 1500.
        val duration =
            if (useAltExpiry) {
                repository.cacheDurationMillis
            } else {
                repository.initialDelayMillis
            }

        // A fresh cache ends the stream; otherwise the list is reloaded from the network
        if (timestamp.isValid() && timestamp + duration >= System.currentTimeMillis() && data != null) {
            // Gives subscribers one value before completion when the fresh cache holds an empty
            // list.
            if (data.isEmpty()) {
                emitter.onNext(emptyList())
            }
            emitter.onComplete()
        } else {

            // The fetch runs in its own subscription, and results are forwarded to the emitter by
            // hand. ignoreElement and onErrorComplete keep the inner chain from raising an
            // unhandled error after doOnError has reported it.
            repository.coreStore.network
                .getStoreNavigation(navigationId)
                .compose(ResponseTransform.single())
                .doOnSuccess { navigations ->
                    repository.coreStore.let { store ->
                        val userId = store.getUserId()
                        store.settings.run {
                            val localKey = "store_navigation${navigationId}"
                            val localKeyPathway = "${localKey}_${userId}"
                            val timeKey = "store_navigation_time${navigationId}"
                            val timeKeyPathway = "${timeKey}_${userId}"
                            putString(
                                localKeyPathway,
                                cache.moshi()
                                    .adapter<List<StoreNavigationModel>>(
                                        Types.newParameterizedType(
                                            List::class.java,
                                            StoreNavigationModel::class.java
                                        )
                                    )
                                    .toJson(navigations)
                            )
                            putLong(timeKeyPathway, System.currentTimeMillis())
                        }
                    }
                    emitter.onNext(navigations)
                    emitter.onComplete()
                }
                .doOnError {
                    // With cached data already shown and the normal expiry in use, a failed
                    // refresh just completes and the stale list stands.
                    if (data.isNullOrEmpty() || useAltExpiry) {
                        emitter.onError(it)
                    } else {
                        emitter.onComplete()
                    }
                }
                .ignoreElement()
                .onErrorComplete()
                .subscribe()
        }
    }
}
