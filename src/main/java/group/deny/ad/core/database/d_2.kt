package group.deny.ad.core.database

import com.google.firebase.components.ComponentContainer
import k9.n_2

/**
 * Firebase's ComponentContainer under the shrunk name the merged component factories take: it
 * hands each lookup on to the real [container].
 */
class d_2(@JvmField val container: ComponentContainer) {

    /** Every registered instance of the type [type] (setOf). */
    fun <T> d(type: n_2<T>): Set<T> = container.setOf(type.type)

    /** The one instance of [type]. */
    fun <T> get(type: Class<T>): T = container.get(type)
}
