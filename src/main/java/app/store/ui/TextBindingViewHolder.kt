package app.store.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.StoreItemCardBinding

/**
 * Only wraps the card binding; callers fill it, item view is root.
 */
class TextBindingViewHolder(
    val mBinding: StoreItemCardBinding
) : RecyclerView.ViewHolder(mBinding.root) {

    /** The same binding as [mBinding], under the name the adapters use. */
    val binding: StoreItemCardBinding
        get() = mBinding
}
