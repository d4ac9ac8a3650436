package app.common

import android.content.Context
import android.view.ViewGroup
import app.store.ui.BookItemViewHolder

/** Builds the book rows (cover, name, description, words) of the store sections. */
object ItemHolderFactory {
    /** A new book row inflated into [parent] without attaching it. */
    fun createBookItemHolder(context: Context, parent: ViewGroup): BookItemViewHolder =
        BookItemViewHolder.create(context, parent)
}
