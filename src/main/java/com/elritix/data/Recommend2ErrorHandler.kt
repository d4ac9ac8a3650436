/*
 * The error is forwarded only when refresh is true and the model's items are null or empty. In
 * every other case the stream completes and the throwable is dropped.
 */
package com.elritix.data

import com.elritix.data.network.model.Recommend2Model
import io.reactivex.Emitter

internal class Recommend2ErrorHandler(
    private val recommend: Recommend2Model,
    private val refresh: Boolean,
    private val emitter: Emitter<Recommend2Model>
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (recommend.items.isNullOrEmpty() && refresh) {
            emitter.onError(throwable)
        } else {
            emitter.onComplete()
        }
    }
}
