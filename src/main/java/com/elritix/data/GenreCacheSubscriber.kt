/*
 * Feeds a Flowable of one genre's list from a settings-backed cache, with a network fetch as
 * fallback. g reads the cached JSON and its timestamp and emits any non-empty cached list first.
 * If that list is under a day old, it completes there; otherwise it fetches, saves through
 * repository.saveGenre and emits the fresh list. A network error ends the stream quietly once a
 * cached list was emitted, and is passed on only when nothing was.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.cache.CacheStorage
import com.elritix.data.network.model.GenreModel
import json.JsonLists
import java.util.concurrent.TimeUnit

/**
 * Emits the cached genre list, then refreshes it from the network when the cache
 * is older than a day or empty.
 *
 * @param genreId The ID of the genre to fetch.
 */
class GenreCacheSubscriber(
    val repository: RecommendDataRepository,
    val genreId: Int
) : sf.g<List<GenreModel>> {

    override fun g(emitter: io.reactivex.FlowableEmitter<List<GenreModel>>) {
        val settings = repository.store.settings
        val lang = settings.i("system:lang")
        // For example, lang "en" and genreId 7 give "en:genre:7", and the time key below repeats
        // lang, giving "en:en:genre:7:time".
        val cacheKey = "$lang:genre:$genreId"

        val cacheJson = settings.i(cacheKey)
        // A blank entry yields time 0 and an empty list, which can never pass the freshness check
        // below, so a fetch always follows.
        val (cacheTime, cachedGenres) = if (cacheJson.isBlank()) {
            0L to emptyList<GenreModel>()
        } else {
            val cachedList = JsonLists.fromJson((settings.b as CacheStorage).moshi(), GenreModel::class.java, cacheJson)
            val cacheTimeKey = "$lang:$cacheKey:time"
            val time = settings.g(cacheTimeKey)
            time to (cachedList ?: emptyList())
        }

        if (cachedGenres.isNotEmpty()) {
            emitter.onNext(cachedGenres)
        }

        // For example, a list cached at 10:00 yesterday and read at 09:00 today is 23 hours old,
        // so the stream completes without a fetch.
        if (cacheTime + TimeUnit.DAYS.toMillis(1) >= System.currentTimeMillis() && cachedGenres.isNotEmpty()) {
            if (cachedGenres.isEmpty()) emitter.onNext(cachedGenres)
            emitter.onComplete()
            return
        }

        // Handing the fetch to setDisposable ties it to the Flowable, so cancelling downstream
        // disposes it. The empty subscribe handlers keep errors, already routed in doOnError, from
        // reaching RxJava's global error handler.
        emitter.setDisposable(repository.store.network.genreList(genreId)
            .compose(ExceptionTransform.serializer())
            .doOnSuccess { genres ->
                repository.saveGenre(genreId, genres)
                emitter.onNext(genres)
                emitter.onComplete()
            }
            .doOnError { error ->
                if (cachedGenres.isNotEmpty()) {
                    emitter.onComplete()
                } else {
                    emitter.onError(error)
                }
            }
            .subscribe({ }, { }))
    }
}
