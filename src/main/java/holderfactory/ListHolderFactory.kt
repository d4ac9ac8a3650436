package holderfactory

import android.content.Context
import android.view.ViewGroup
import app.store.ui.BookItemViewHolder

/** Builds the list rows of the store sections: cover, name, description, category and words. */
object ListHolderFactory {
    /** A new list row inflated into [parent] without attaching it. */
    fun createStoreTypeListHolder(context: Context, parent: ViewGroup): BookItemViewHolder =
        BookItemViewHolder.create(context, parent)

    /** The same list row, under the other name the section adapters call it by. */
    fun DETAIL_BINDING(context: Context, parent: ViewGroup): BookItemViewHolder =
        BookItemViewHolder.create(context, parent)
}
