/*
 * Fills a brief book row from a BookItem with the name, a finished or publishing status label, the
 * category, and the vertical cover loaded through Glide.
 */
package app.store.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.R
import app.bookstore.model.BookItem
import app.binding.StoreItemBookDetailBinding
import l3.b_2

class BookBriefViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Must be assigned before bind runs, or reading this lateinit property throws.
     */
    lateinit var binding: StoreItemBookDetailBinding

    fun bind(book: BookItem) {
        binding.apply {
            bookName.text = book.name
            // Only status 2 gives the finished label; every other status shows the publishing
            // label.
            bookStatus.text = if (book.status == 2) {
                bookStatus.context.getString(R.string.book_finished_briefness)
            } else {
                bookStatus.context.getString(R.string.book_publishing_briefness)
            }
            category.text = book.category
            Glide.with(bookCover)
                .load(book.cover?.vert ?: "")
                .placeholder(R.drawable.place_holder_cover)
                .error(R.drawable.default_cover)
                .transition(b_2.d())
                .into(bookCover)
        }
    }
}
