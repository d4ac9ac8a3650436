package app.store.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.binding.XBannerBinding

/**
 * Holds the banner binding plus a Context; the item view is binding.root.
 */
class ContextBindingViewHolder(
    val binding: XBannerBinding,
    val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    /** The banner the carousel shows now; 0 until the first page change. */
    var currentBanner = 0
        private set

    /** The carousel turned to banner [position]. */
    fun onPageSelected(position: Int) {
        currentBanner = position
    }
}
