package store

import dmw.xsdq.app.ui.dynamicmodel.Event

/**
 * The store adapters' click receiver as the topic pages implement it: every click arrives at
 * [onItemEvent].
 */
interface ItemListener : app.store.recommend.ItemListener {
    fun onItemEvent(type: Event, section: Int, relatedId: Int?)

    override fun onItemClick(type: Event, position: Int, childPosition: Int?) =
        onItemEvent(type, position, childPosition)
}
