package coroutine

import kotlinx.coroutines.channels.SendChannel

/**
 * The `offer` of kotlinx.coroutines channels, as the in-app update flow calls it.
 */
object ProducerSends {
    /** Adds [element] to [channel] without suspending; false when it is full or closed. */
    @JvmStatic
    fun <E> offer(channel: SendChannel<E>, element: E): Boolean = channel.trySend(element).isSuccess
}
