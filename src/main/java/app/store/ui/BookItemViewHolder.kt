/*
 * Binds one book into a list row. create inflates the list layout without attaching it to the
 * parent. bind fills the cover, name, description, category and word count. coverView returns the
 * same cover ImageView that bind loads into.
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
import app.binding.StoreItemBookBinding2
import l3.b_2
import com.evbetor.app.util.AppUtil

class BookItemViewHolder(
    val mBinding: StoreItemBookBinding2
) : RecyclerView.ViewHolder(mBinding.root) {

    fun bind(book: BookItem) {
        mBinding.apply {
            val context = root.context
            // Glide is tied to the root view's context here rather than to the image view. A null
            // cover or vert loads an empty string, with the placeholder shown meanwhile and the
            // error drawable on failure.
            Glide.with(context)
                .load(book.cover?.vert ?: "")
                .error(R.drawable.default_cover)
                .placeholder(R.drawable.place_holder_cover)
                .transition(b_2.d())
                .into(storeItemBookCover)
            
            nameText.text = book.name
            descText.text = book.desc
            categoryText.text = book.category
            // The word count is formatted by AppUtil.formatWordCount and then inserted into the
            // word_count_unit string as its only format argument.
            wordsText.text = context.getString(
                R.string.word_count_unit,
                AppUtil.formatWordCount(book.words)
            )
        }
    }

    val coverView: ImageView
        get() = mBinding.storeItemBookCover

    companion object {
        /** A new book row inflated into [parent] without attaching it. */
        fun create(context: Context, parent: ViewGroup): BookItemViewHolder = BookItemViewHolder(
            StoreItemBookBinding2.bind(
                LayoutInflater.from(context).inflate(R.layout.xsdq_store_type_list, parent, false)
            )
        )
    }
}
