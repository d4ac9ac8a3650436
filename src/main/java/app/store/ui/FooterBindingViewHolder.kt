package app.store.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.ScaleImageBinding

/**
 * Only wraps the image binding; callers fill it, item view is root.
 */
class FooterBindingViewHolder(
    val mBinding: ScaleImageBinding
) : RecyclerView.ViewHolder(mBinding.root) {

    /** The same binding as [mBinding], under the name the adapters use. */
    val binding: ScaleImageBinding
        get() = mBinding
}
