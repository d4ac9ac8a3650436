package k9

import group.deny.ad.core.database.d_2 as ComponentContainer

/**
 * Firebase's ComponentFactory under its shrunk name: [b] makes a component's instance from the
 * other components of [ComponentContainer].
 */
interface d_2<T> {
    fun b(container: ComponentContainer): T
}
