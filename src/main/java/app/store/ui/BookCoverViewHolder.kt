/*
 * Shows one book as a cover cell. create inflates the grid layout without attaching it to the
 * parent and wraps it in a binding. bind writes the name and loads the vertical cover through
 * Glide. coverView hands out that same ImageView so outside code can reach the cover without going
 * through the binding.
 */
package app.store.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.R
import app.bookstore.model.BookItem
import app.binding.StoreItemBookBinding
import l3.b_2

class BookCoverViewHolder(
    val mBinding: StoreItemBookBinding
) : RecyclerView.ViewHolder(mBinding.root) {

    fun bind(book: BookItem) {
        mBinding.bookName.text = book.name
        // A missing cover or vert URL becomes an empty string. The placeholder shows while the
        // image loads, and the error drawable takes its place if the load fails.
        Glide.with(mBinding.storeItemBookCover)
            .load(book.cover?.vert ?: "")
            .placeholder(R.drawable.place_holder_cover)
            .error(R.drawable.default_cover)
            .transition(b_2.d())
            .into(mBinding.storeItemBookCover)
    }

    val coverView: ImageView get() = mBinding.storeItemBookCover

    companion object {
        /** A new cover cell inflated into [parent] without attaching it. */
        fun create(context: Context, parent: ViewGroup): BookCoverViewHolder = BookCoverViewHolder(
            StoreItemBookBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.xsdq_store_type_grid, parent, false)
            )
        )
    }
}
