/*
 * Decides how a failed channel-list request ends the emitter's stream: it either forwards the
 * error, or emits the channel list it already holds and then completes.
 */
package com.elritix.data

import com.elritix.data.network.model.DiscoverChannelListModel
import io.reactivex.Emitter

/**
 * refers to
 * @see StoreDataRepository.getChannelList
 */
internal class ChannelListErrorHandler(
    private val channel: DiscoverChannelListModel?,
    private val refresh: Boolean,
    private val emitter: Emitter<DiscoverChannelListModel>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // The error is forwarded only on a refresh with no held list; for example, with channel
        // null and refresh false the stream completes with no item.
        if (channel == null && refresh) {
            emitter.onError(e)
        } else {
            channel?.let { emitter.onNext(it) }
            emitter.onComplete()
        }
    }
}
