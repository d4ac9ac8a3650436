package app.cover

import android.content.Context
import android.view.ViewGroup
import app.store.ui.BookCoverViewHolder

/** Builds the cover cells (cover and name) of the store grids. */
object CoverHolderFactory {
    /** A new cover cell inflated into [parent] without attaching it. */
    fun createBookCoverHolder(context: Context, parent: ViewGroup): BookCoverViewHolder =
        BookCoverViewHolder.create(context, parent)

    /** The same cover cell, under the name the section adapters call it by. */
    fun createStoreTypeViewHolder(context: Context, parent: ViewGroup): BookCoverViewHolder =
        BookCoverViewHolder.create(context, parent)
}
