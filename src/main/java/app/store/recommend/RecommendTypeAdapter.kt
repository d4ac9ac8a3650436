/*
 * Shows one recommend section on a two-column grid: an optional title header, one featured book
 * with cover, name and description, then the rest as brief book cells. The featured holder is
 * inflated here and given its binding before any bind happens, while the header and brief holders
 * come from factories. Row 0 is the header only when the section has a title, and each book index
 * shifts by one in that case. Taps go to the ItemListener with this adapter and the adapter row.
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
import app.bookstore.model.BookItem
import app.bookstore.model.RecommendSection
import app.common.BriefHolderFactory
import app.dispatch.DensityUtil
import app.holder.ViewBindings
import app.store.ui.BookBriefViewHolder
import app.store.ui.HeaderViewHolder
import app.store.ui.ListBookViewHolder
import app.binding.StoreItemCoverBinding
import image.CoverImageOptions

class RecommendTypeAdapter(private val recommend: RecommendSection, val itemListener: ItemListener):
    RecommendBaseAdapter()  {

    private val spanCount = 2
    /**
     * Number of featured books that follow the optional header.
     */
    private val headerCount = 1

    override fun getBookItem(position: Int): BookItem {
        return recommend.books[position - if (recommend.title.isNotEmpty()) 1 else 0]
    }

    override val totalCount: Int get() {
        return recommend.totalCount
    }

    override fun getMoreAction(): String {
        return recommend.moreAction
    }

    override fun getItemCount(): Int {
        // No books means no rows, so the header disappears too.
        if (recommend.books.isEmpty()) return 0
        return if (recommend.title.isEmpty()) recommend.books.size else recommend.books.size + 1
    }

    // 4: header, 13: book with cover, 6: brief book
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && recommend.title.isNotEmpty()) {
            4
        } else if (position <= headerCount && recommend.title.isNotEmpty() || position < headerCount) {
            13
        } else {
            6
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val offset = if (recommend.title.isNotEmpty()) -1 else 0
        when (holder) {
            is HeaderViewHolder -> HeaderViewHolder.bindRecommend(holder, recommend)
            is ListBookViewHolder -> {
                val data = recommend.books[position + offset]
                // Wraps the name in book-title brackets, so a name X shows as 《X》.
                val name = String.format("《%s》", data.name)
                holder.binding.name.text = name
                holder.binding.desc.text = data.desc

                // Uses the vertical cover image, or an empty string when the book has no image or
                // no vertical URL; place_holder_cover shows while loading and default_cover on
                // failure.
                val url = data.image?.vert ?: ""
                Glide.with(holder.binding.cover).load(url)
                    .placeholder(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
                    .transition(CoverImageOptions.defaultOptions())
                    .into(holder.binding.cover)
            }
            is BookBriefViewHolder -> holder.bind(recommend.books[position + offset])
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return GridLayoutHelper(spanCount).apply {
            paddingLeft=DensityUtil.dp(20)
            paddingRight=DensityUtil.dp(20)
            paddingBottom=DensityUtil.dp(20)
            paddingTop=DensityUtil.dp(10)
            hGap=DensityUtil.dp(18)//每列间距
            vGap=DensityUtil.dp(10)
            marginBottom=DensityUtil.dp(10)
            setIgnoreExtra(true)//过滤额外view(GONE)
            setAutoExpand(false) //不扩展间隙
            bgColor=Color.WHITE
            // Span sizes per row are set by TypeSpanLookup over this adapter.
            setSpanSizeLookup(TypeSpanLookup(this@RecommendTypeAdapter))
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            4 -> ViewBindings.createHeaderHolder(context, parent).apply {
                binding.actionView.setOnClickListener {
                    itemListener.onMoreClick(this@RecommendTypeAdapter)
                }
            }
            13 -> {
                val storeBinding = StoreItemCoverBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.xsdq_store_type_list_sp, parent, false)
                )
                // The holder is built from the root view and its binding is set right after,
                // because onBindViewHolder reads holder.binding for the name, description and
                // cover.
                ListBookViewHolder(storeBinding.root).apply {
                    binding = storeBinding
                    itemView.setOnClickListener {
                        itemListener.onItemClick(this@RecommendTypeAdapter, bindingAdapterPosition)
                    }
                }
            }
            6 -> BriefHolderFactory.createBookBriefHolder(context, parent).apply {
                itemView.setOnClickListener {
                    // Rows passed to the listener include the header row; getBookItem subtracts
                    // it.
                    itemListener.onItemClick(this@RecommendTypeAdapter, bindingAdapterPosition)
                }
            }
            else -> throw IllegalArgumentException("数据类型错误: viewType=" + viewType)
        }
    }

}
