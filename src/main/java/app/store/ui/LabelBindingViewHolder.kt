/*
 * Holds a navigation item binding whose root becomes the row view; it adds no behaviour.
 */
package app.store.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.StoreNavigationItemBinding

class LabelBindingViewHolder(
    val binding: StoreNavigationItemBinding
) : RecyclerView.ViewHolder(binding.root) {
}
