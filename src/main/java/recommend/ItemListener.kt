package recommend

import dmw.xsdq.app.ui.dynamicmodel.Event

/**
 * The store adapters' click receiver as the home store page implements it: every click arrives
 * at [handleItemEvent].
 */
interface ItemListener : app.store.recommend.ItemListener {
    fun handleItemEvent(type: Event, position: Int, childPosition: Int?)

    override fun onItemClick(type: Event, position: Int, childPosition: Int?) =
        handleItemEvent(type, position, childPosition)
}
