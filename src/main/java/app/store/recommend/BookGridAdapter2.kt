/*
 * Shows one recommend section as a six-span grid: a header row when the section has a title, then
 * its books, the first two as wide text cards and the rest as cover cells. getItemCount and
 * getItemViewType both derive the rows from the title and the book list. onBindViewHolder and
 * getBookItem undo the one-row header shift to index into books. Each view type wires a
 * DispatchingClickListener built from this adapter, its own numeric code and the holder, so clicks
 * go back through the adapter.
 */
package app.store.recommend

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.bumptech.glide.Glide
import app.R
import app.binding.StoreItemCardBinding
import app.bookstore.model.BookItem
import app.bookstore.model.RecommendSection
import app.dispatch.DensityUtil
import app.store.ui.BookCoverViewHolder
import app.store.ui.HeaderViewHolder
import app.store.ui.TextBindingViewHolder
import app.cover.CoverHolderFactory as WorkScheduler
import image.CoverImageOptions
import views.ViewBindings

class BookGridAdapter2(val recommend: RecommendSection, val itemListener: ItemListener) : RecommendBaseAdapter() {

    // The first two books use the wide text layout, the rest are cover cells
    override fun getItemViewType(position: Int): Int = when {
        // With a title and five books, positions 0..5 map to 4, 11, 11, 3, 3, 3. With no title,
        // positions 0..4 map to 11, 11, 3, 3, 3. Either way the text cards land on books 0 and 1.
        position == 0 && recommend.title.isNotEmpty() -> 4
        (position <= 2 && recommend.title.isNotEmpty()) || position < 2 -> 11
        else -> 3
    }

    override fun getItemCount(): Int {
        // No books means no rows at all, so a titled but empty section also hides its header.
        return if (recommend.books.isEmpty()) {
            0
        } else if (recommend.title.isEmpty()) {
            recommend.books.size
        } else {
            recommend.books.size + 1
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // There are six spans; how many each row takes is left to BookGridSpanSizeLookup, which is
        // handed this adapter.
        val spanCount = 6
        return GridLayoutHelper(spanCount)
            .also {
                it.setPaddingLeft(DensityUtil.dpToPxInt(20))
                it.setPaddingRight(DensityUtil.dpToPxInt(20))
                it.setPaddingBottom(DensityUtil.dpToPxInt(20))
                it.setPaddingTop(DensityUtil.dpToPxInt(10))
                it.setHGap(DensityUtil.dpToPxInt(18))
                it.setVGap(DensityUtil.dpToPxInt(10))
                it.setMarginBottom(DensityUtil.dpToPxInt(10))
                it.setIgnoreExtra(true)
                it.setAutoExpand(false)
                it.setBgColor(Color.WHITE)
                it.setSpanSizeLookup(BookGridSpanSizeLookup(this))
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            // Only the header's more view is clickable. Code 6 is passed for it, 7 for cover cells
            // and 8 for text cards.
            4 -> {
                val holder: HeaderViewHolder = ViewBindings.createHeaderViewHolder(context, parent)
                holder.binding.moreView.setOnClickListener(DispatchingClickListener(this, 6, holder))
                holder
            }

            3 -> {
                val holder: BookCoverViewHolder = WorkScheduler.createStoreTypeViewHolder(context, parent)
                holder.itemView.setOnClickListener(DispatchingClickListener(this, 7, holder))
                holder
            }

            11 -> {
                val inflater = LayoutInflater.from(context)
                // Inflated with attachToRoot false: the parent supplies the layout params and
                // RecyclerView attaches the view itself.
                val binding = StoreItemCardBinding.bind(inflater.inflate(R.layout.xsdq_store_type_list_two_way, parent, false))
                val holder = TextBindingViewHolder(binding)
                holder.itemView.setOnClickListener(DispatchingClickListener(this, 8, holder))
                holder
            }

            else -> throw IllegalArgumentException("数据类型错误: viewType=$viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Shift adapter positions back by one when a header row is shown
        val offset1 = if (recommend.title.isNotEmpty()) -1 else 0
        when (holder) {
            is HeaderViewHolder -> {
                HeaderViewHolder.bind(holder, recommend)
            }
            is TextBindingViewHolder -> {
                // With a title, adapter position 1 reads books[0]; without one, position 0 does.
                val item = recommend.books[position + offset1]
                val binding = holder.binding
                binding.name.text = item.name
                binding.desc.text = item.desc
                // A null image or vert gives an empty string here. The placeholder shows while
                // loading and the default cover shows if the load fails.
                val imageUrl = item.image?.vert ?: ""
                // Glide.with(view) scopes the request to the view's host lifecycle. into() on a
                // reused ImageView replaces its earlier request, so a recycled card does not keep
                // another book's cover.
                Glide.with(binding.cover).load(imageUrl)
                    .placeholder(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
                    .transition(CoverImageOptions.defaultOptions())
                    .into(binding.cover)
            }
            is BookCoverViewHolder -> {
                holder.bind(recommend.books[position + offset1])
            }
        }
    }

    override fun getMoreAction(): String = recommend.moreAction

    /**
     * Maps an adapter position to a book with the same header shift as onBindViewHolder, so
     * position 1 of a titled section returns books[0].
     */
    override fun getBookItem(position: Int): BookItem {
        val offset = if (recommend.title.isNotEmpty()) 1 else 0
        return recommend.books[position - offset]
    }

    /**
     * Read from the section's own count rather than counted from books.
     */
    override val totalCount: Int get() = recommend.totalCount
}
