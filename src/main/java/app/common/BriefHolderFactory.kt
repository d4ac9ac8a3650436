package app.common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.R
import app.binding.StoreItemBookDetailBinding
import app.store.ui.BookBriefViewHolder

/** Builds the brief book cells (cover, name, category, status) of the store sections. */
object BriefHolderFactory {
    /** A new brief cell inflated into [parent] without attaching it, its binding set. */
    fun createBookBriefHolder(context: Context, parent: ViewGroup): BookBriefViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.xsdq_store_type_grid_lite, parent, false)
        return BookBriefViewHolder(view).also { it.binding = StoreItemBookDetailBinding.bind(view) }
    }
}
