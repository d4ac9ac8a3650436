package app.store.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.StoreItemBinding2

/**
 * Only wraps the binding; callers fill it, and the item view is its root.
 */
class SimpleBindingViewHolder(
    val mBinding: StoreItemBinding2
) : RecyclerView.ViewHolder(mBinding.root) {

    /** The same binding as [mBinding], under the name the adapters use. */
    val binding: StoreItemBinding2
        get() = mBinding
}
