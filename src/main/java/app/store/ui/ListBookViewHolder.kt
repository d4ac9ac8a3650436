package app.store.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.StoreItemCoverBinding

/**
 * A book row with cover, name and description; the adapter fills [binding] itself.
 */
class ListBookViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Must be assigned right after construction; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: StoreItemCoverBinding
}
