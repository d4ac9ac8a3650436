/*
 * If the genre list given at construction is empty, the error is forwarded to the emitter;
 * otherwise the stream completes without an error.
 */
package com.elritix.data

import com.elritix.data.network.model.GenreModel
import io.reactivex.Emitter

internal class GenreErrorHandler(
    private val genre: List<GenreModel>,
    private val emitter: Emitter<List<GenreModel>>
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (genre.isEmpty()) {
            emitter.onError(throwable)
        } else {
            emitter.onComplete()
        }
    }
}
