package app.store.recommend

import android.view.View
import dmw.xsdq.app.ui.dynamicmodel.Event

/**
 * Receives the clicks of the store section adapters. Every position is the clicked row's
 * position in the whole store list (header rows included), which the receiver maps back to its
 * section and book; the adapters report under several names, all handed on to [onItemClick].
 */
interface ItemListener {
    /** [type] happened on the row at [position]; [childPosition] is the item inside a nested list. */
    fun onItemClick(type: Event, position: Int, childPosition: Int?)

    /** The same as [onItemClick], under the name the nested book rows report by. */
    fun onEvent(type: Event, position: Int, childPosition: Int?) = onItemClick(type, position, childPosition)

    /** A book row of [adapter] at [position] was clicked. */
    fun onItemClick(adapter: RecommendBaseAdapter, position: Int) = onItemClick(Event.BOOK, position, null)

    /** The header action at [position] was clicked: the section's "more" page. */
    fun onHeaderClicked(position: Int, view: View) = onItemClick(Event.MORE, position, null)

    /** The book or topic tile at [position] was clicked. */
    fun onMoreItemClicked(position: Int, view: View) = onItemClick(Event.BOOK, position, null)

    /**
     * The "more" entry of [adapter]'s header was clicked. The adapter does not know its row's
     * position in the store list, so only receivers that act on the adapter itself override this.
     */
    fun onMoreClick(adapter: RecommendBaseAdapter) {}

    /**
     * Banner [bannerPosition] of [adapter] was clicked. As with [onMoreClick], only receivers that
     * act on the adapter itself override this.
     */
    fun onBannerClick(adapter: RecommendBaseAdapter, bannerPosition: Int) {}
}
