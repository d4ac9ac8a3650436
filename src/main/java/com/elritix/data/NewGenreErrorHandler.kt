/*
 * If the model given at construction is null, the error is forwarded to the emitter; if any model
 * is present, the stream completes without an error.
 */
package com.elritix.data

import com.elritix.data.network.model.NewGenreListModel
import io.reactivex.Emitter

internal class NewGenreErrorHandler(
    private val genre: NewGenreListModel?,
    private val emitter: Emitter<NewGenreListModel>
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (genre == null) {
            emitter.onError(throwable)
        } else {
            emitter.onComplete()
        }
    }
}
