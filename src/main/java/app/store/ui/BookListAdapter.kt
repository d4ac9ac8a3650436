/*
 * Binds each book's name and cover into a quick-adapter row and builds an exposure event for that
 * row. The event is stored in a list created on the first bind, keyed by layout position, and the
 * row's views are passed to the optional exposure listener. sourceType, positionOffset and
 * pageName are read at bind time, so they must be set before rows bind to reach the events.
 */
package app.store.ui

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bumptech.glide.Glide
import com.telrezo.app.analytics.ExposureEvent
import app.R
import app.bookstore.model.BookItem
import app.store.recommend.BookExposureListener
import l3.b_2
import java.util.ArrayList

class BookListAdapter(layout: Int) : BaseQuickAdapter<BookItem, BaseViewHolder>(layout) {

    var sourceType: Int = 0
    var positionOffset: Int = 0
    var pageName: String? = null
    var exposureListener: BookExposureListener? = null

    var sensorDataList: ArrayList<ExposureEvent>? = null

    /** The exposure events recorded so far, by position (the same as [sensorDataList]). */
    val events: ArrayList<ExposureEvent>?
        get() = sensorDataList

    override fun convert(helper: BaseViewHolder, book: BookItem) {
        helper.setText(R.id.store_item_book_name, book.name)
        Glide.with(mContext)
            .load(book.cover?.vert ?: "")
            .placeholder(R.drawable.place_holder_cover)
            .error(R.drawable.default_cover)
            .transition(b_2.d())
            .into(helper.getView<ImageView>(R.id.store_item_book_cover))

        val event = ExposureEvent(
            id = book.id.toString(),
            index = helper.layoutPosition,
            level = if (sourceType == 0) helper.layoutPosition else positionOffset + helper.layoutPosition,
            sourceType = sourceType,
            pageName = pageName
        )
        // Keep the item's analytics data and hand it to the listener
        val exposureList = sensorDataList ?: ArrayList<ExposureEvent>().also { sensorDataList = it }
        // The list is created on first bind; rebinding a row replaces its earlier event.
        val known = exposureList.indexOfFirst { it.index == event.index }
        // The lookup is a linear scan, so each list index holds at most one event.
        if (known >= 0) exposureList[known] = event else exposureList.add(event)

        // With no listener the event is only recorded, not bound to any view.
        exposureListener?.apply {
            bindCoverView(helper.getView(R.id.store_item_book_cover), event)
            bindItemView(helper.itemView, event)
        }
    }
}
