/*
 * Wraps a nested RecyclerView as one row and carries the settings given at construction. The
 * adapter and scroll listener are assigned later, so exposureHelper stays null until an adapter is
 * set.
 */
package app.store.ui

import androidx.recyclerview.widget.RecyclerView
import com.evbetor.app.ui.booktopic.booktopiclist.ItemClickRouter
import app.store.recommend.BookExposureListener
import app.store.recommend.TopicScrollListener

class BookTopicViewHolder(
    view: RecyclerView,
    val listener: BookExposureListener?,
    val spacing: Int,
    val padding: Int,
    val topicName: String?
) : RecyclerView.ViewHolder(view) {

    val recyclerView: RecyclerView = view
    var adapter: BookListAdapter? = null
    var scrollListener: TopicScrollListener? = null

    /** The row's adapter, which records the exposure of each book it binds. */
    val exposureHelper: BookListAdapter?
        get() = adapter

    init {
        view.j(ItemClickRouter(this, 19))
    }
}
