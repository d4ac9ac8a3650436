/*
 * Reacts only to taps on BookHolder rows; taps on any other holder type are ignored.
 */
package app.ui.discount

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.measurement.internal.z_2
import app.ui.bookdetail.BookDetailActivity
import app.ui.bookstore.RecyclerTouchListener
import app.discount.BookHolder

// Opens the book detail page for a clicked recommended book.
class DiscountRecommendBinder(
    val fragment: DiscountUserFragment,
) : RecyclerTouchListener() {
    override fun onItemClick(
        viewHolder: RecyclerView.ViewHolder,
        recyclerPosition: Int,
    ) {
        if (viewHolder is BookHolder) {
            // The raw recycler position is mapped through mRecommendAdapter to an index into
            // recommendBookAdapter.books. That book's id is passed to z_2.i with the context and
            // the "discount_list" string.
            val pos = fragment.mRecommendAdapter.findOffsetPosition(recyclerPosition)
            BookDetailActivity.defaultIndex2
            z_2.i(
                fragment.requireContext(),
                "discount_list",
                fragment.recommendBookAdapter.books[pos].id
            )
        }
    }
}
