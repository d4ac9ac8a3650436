package holderfactory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.R
import app.binding.StoreItemBookDetailBinding
import app.store.ui.BookBriefViewHolder

/** Builds the grid cells of the store's two-column sections: cover, name, category and status. */
object GridHolderFactory {
    /** A new grid cell inflated into [parent] without attaching it, its binding set. */
    fun createStoreTypeGridHolder(context: Context, parent: ViewGroup): BookBriefViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.xsdq_store_type_grid_lite, parent, false)
        return BookBriefViewHolder(view).also { it.binding = StoreItemBookDetailBinding.bind(view) }
    }
}
