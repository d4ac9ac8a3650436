package app.store.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.StoreItemNameBinding

/**
 * A text-only book row (name and description); the adapters fill [binding] themselves and the
 * item view is its root.
 */
class BookBindingViewHolder(
    val binding: StoreItemNameBinding
) : RecyclerView.ViewHolder(binding.root) {
}
