package app.store.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.ScaleImageBinding

/**
 * Only wraps the image binding; callers fill it, item view is root.
 */
class FooterBindingViewHolder(
    val mBinding: ScaleImageBinding
) : RecyclerView.ViewHolder(mBinding.root) {
}
