/*
 * Lays out a titled block of books for a vlayout page: one title row at position 0, then one row
 * per book in a three-column grid. setData replaces the title, the recommend id and the list, then
 * redraws. Binding offsets positions by one for the title, loads each cover with Glide and reports
 * an exposure when a tracker is set. onItemClick, when set, is turned into clickListener so the
 * caller gets the book's index rather than the book.
 */
package app.ui.welfare.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.bumptech.glide.Glide
import com.evbetor.app.widget.BannerClickListener
import com.telrezo.app.analytics.ExposureEvent
import app.dispatch.DensityUtil
import app.R
import image.CoverImageOptions
import app.bookstore.model.BookItem

class WelfareBookAdapter(private val context: Context) :
    DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    var title: String = ""
    val books: ArrayList<BookItem> = ArrayList()
    var clickListener: ((BookItem, Int) -> Unit)? = null
    var sourceId: Int = 0

    // The title row takes position 0, books follow it
    override fun getItemCount() = if (books.isEmpty()) 0 else books.size + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) {
        TYPE_TITLE
    } else {
        TYPE_BOOK
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BookViewHolder -> {
                // Position 1 is books[0], so with 6 books rows 1 to 6 map to indices 0 to 5.
                val book = books[position - 1]
                holder.bookName.text = book.name
                holder.cover.let {
                    // With no cover or vert URL an empty string is loaded; the placeholder shows
                    // while loading and the error drawable shows if the load fails.
                    Glide.with(it)
                        .load(book.cover?.vert ?: "")
                        .placeholder(R.drawable.place_holder_cover)
                        .error(R.drawable.default_cover)
                        .transition(CoverImageOptions.default())
                        .into(it)

                    // The event carries the book id and sourceId as strings, and the row position
                    // twice, so row 3 with sourceId 12 reports 3, 3 and "12".
                    val exposureEvent = ExposureEvent(
                        "${book.id}", position, position, 0,
                        "${sourceId}", null, null, null
                    )
                    // Nothing is reported until exposureTracker, or countDownListener, is set.
                    exposureTracker?.apply { b(it, exposureEvent) }
                }
            }
            is WelfareTitleViewHolder -> {
                holder.categoryName.text = title
            }
        }

    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        val layoutHelper = GridLayoutHelper(3)
        layoutHelper.setSpanSizeLookup(GridSpanSizeLookup(layoutHelper))
        layoutHelper.setAutoExpand(false)
        // Gaps and margins are converted from dp: 8 between columns, 4 between rows, 8 on each
        // side and 16 below the block.
        layoutHelper.setHGap(DensityUtil.dpToPx(8F).toInt())
        layoutHelper.setVGap(DensityUtil.dpToPx(4F).toInt())
        layoutHelper.marginLeft = DensityUtil.dpToPx(8F).toInt()
        layoutHelper.marginRight = DensityUtil.dpToPx(8F).toInt()
        layoutHelper.marginBottom = DensityUtil.dpToPx(16F).toInt()
        return layoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> WelfareTitleViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.xsdq_welfare_item_title,
                    parent,
                    false
                )
            )
            else -> {
                val layoutInflater = LayoutInflater.from(context)
                val view =
                    layoutInflater.inflate(R.layout.xsdq_welfare_item_book, parent, false)
                // Only book rows get a click listener, built from this adapter, 5 and the holder.
                BookViewHolder(view).also {
                    it.itemView.setOnClickListener(
                        BannerClickListener(
                            this,
                            5,
                            it
                        )
                    )
                }
            }
        }
    }

    var exposureTracker: com.google.firebase.crashlytics.internal.settings.c_2? = null

    /** The exposure tracker under the name the welfare page sets it by. */
    var countDownListener: com.google.firebase.crashlytics.internal.settings.c_2?
        get() = exposureTracker
        set(value) {
            exposureTracker = value
        }

    /**
     * Called with the book's index in [books] and the row's position in the whole list when a
     * book is tapped.
     */
    var onItemClick: ((Int, Int) -> Unit)? = null
        set(value) {
            field = value
            // The wrapper maps the tapped book to its first index in books, so with books A, B, A
            // a tap on the third gives 0, and a book no longer in the list gives -1. Setting null
            // clears clickListener as well, and a later direct set of clickListener replaces the
            // wrapper.
            clickListener = if (value == null) null else { book: BookItem, position: Int ->
                value(books.indexOf(book), position)
            }
        }

    /** Shows [data] under [title]; [recommendId] is reported with each book's exposure. */
    fun setData(title: String, recommendId: Int, data: List<BookItem>) {
        this.title = title
        this.sourceId = recommendId
        // The list is replaced, not appended to, and empty data makes getItemCount 0, which hides
        // the title row too.
        books.clear()
        books.addAll(data)
        notifyDataSetChanged()
    }

    private companion object {
        const val TYPE_TITLE = 2
        const val TYPE_BOOK = 5
    }
}
