package app.store.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.StoreItemBookTopicBinding2

/**
 * Only wraps the binding; callers fill it, and the item view is its root.
 */
class GenericBindingViewHolder(
    val mBinding: StoreItemBookTopicBinding2
) : RecyclerView.ViewHolder(mBinding.root) {

    /** The same binding as [mBinding], under the name the adapters use. */
    val binding: StoreItemBookTopicBinding2
        get() = mBinding
}
