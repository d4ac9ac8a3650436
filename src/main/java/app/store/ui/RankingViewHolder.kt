package app.store.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.StoreBookItemBinding

/**
 * A ranked book cell; the ranking adapter fills [binding] itself.
 */
class RankingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Must be assigned right after construction; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: StoreBookItemBinding
}
