/*
 * Wraps a nested RecyclerView as one row with an optional BookListListener assigned after
 * construction.
 */
package app.store.ui

import androidx.recyclerview.widget.RecyclerView
import com.evbetor.app.ui.booktopic.booktopiclist.ItemClickRouter
import app.store.recommend.BookListListener

class HorizontalBookListViewHolder(
    view: RecyclerView
) : RecyclerView.ViewHolder(view) {

    val recyclerView: RecyclerView = view

    var listener: BookListListener? = null

    init {
        view.j(ItemClickRouter(this, 20))
    }
}
