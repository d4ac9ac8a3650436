package a4

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Stand-in for the Facebook SDK's app-events feature switch under its shrunk name: [f] says
 * whether the feature that Facebook's settings switch on is on. Off until told otherwise.
 */
object g {

    @JvmField
    val f = AtomicBoolean(false)
}
