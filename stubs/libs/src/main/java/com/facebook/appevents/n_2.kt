package com.facebook.appevents

import java.io.Serializable

/**
 * The Facebook SDK's SessionEventsState under its shrunk name: the events of one token/app pair
 * waiting to be sent.
 */
class n_2 : Serializable {
    private val events = ArrayList<AppEvent>()

    /** Queues [event]. */
    @Synchronized
    fun a(event: AppEvent) {
        events.add(event)
    }

    /** How many events wait. */
    @Synchronized
    fun count(): Int = events.size

    /** Takes all waiting events out. */
    @Synchronized
    fun drain(): List<AppEvent> {
        val drained = ArrayList(events)
        events.clear()
        return drained
    }
}
