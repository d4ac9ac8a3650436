/*
 * Shows a section as at most two rows in a vertical list: an optional title row and one image row.
 * The image row shows the vertical cover of the first book when any book exists, and otherwise the
 * cover of the first topic, loaded with Glide. Only one image row is ever counted, so with several
 * books or topics only the first is shown. Title clicks go to onHeaderClicked and image clicks go
 * to onMoreItemClicked, each with the adapter position read at click time.
 */
package app.store.recommend

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.Glide
import app.R
import app.binding.ScaleImageBinding as XsdqStoreTypeStreamerBinding
import app.bookstore.model.BookItem
import app.bookstore.model.StoreRecommend
import app.dispatch.DensityUtil
import app.store.ui.FooterBindingViewHolder
import app.store.ui.HeaderViewHolder
import image.CoverImageOptions

class RecommendListAdapter2(
    val recommend: StoreRecommend,
    val itemListener: ItemListener
) : RecommendBaseAdapter() {

    /**
     * Subtracts the title row, so with a title, position 1 maps to books[0].
     */
    override fun getBookItem(position: Int): BookItem {
        val offset = if (recommend.title.isNotEmpty()) 1 else 0
        return recommend.books[position - offset]
    }

    override fun getMoreAction(): String = recommend.moreAction

    override val totalCount: Int
        get() = recommend.total

    /**
     * Applies the same one-row title shift as getBookItem, here into topics.
     */
    override fun getTopicItem(position: Int) =recommend.topics[position - if (recommend.title.isNotEmpty()) 1 else 0].id

    override fun getItemCount(): Int {
        // The section disappears only when both lists are empty. Otherwise the count is fixed by
        // the title alone: a title with 3 books still gives 2 items.
        return if (recommend.books.isEmpty() && recommend.topics.isEmpty()) {
            0
        } else if (recommend.title.isNotEmpty()) {
            2
        } else {
            1
        }
    }

    // 4: 标题栏, 20: 横幅图
    override fun getItemViewType(position: Int): Int {
        // Any position other than a title at position 0 is the single image row.
        return if (position == 0 && recommend.title.isNotEmpty()) {
            4
        } else {
            20
        }
    }

    /**
     * A single-column linear layout with white background and dp-converted padding; no gaps are
     * needed for one image row.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        val layoutHelper = LinearLayoutHelper()
        layoutHelper.setPaddingLeft(DensityUtil.dp(20))
        layoutHelper.setPaddingRight(DensityUtil.dp(20))
        layoutHelper.setPaddingBottom(DensityUtil.dp(8))
        layoutHelper.setPaddingTop(DensityUtil.dp(8))
        layoutHelper.setBgColor(Color.WHITE)
        return layoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context

        val viewHolder = when (viewType) {
            4 -> HeaderViewHolder.create(context, parent).apply {
                binding.actionView.setOnClickListener(Listener(this))
            }

            // Type 20 inflates the xsdq_store_type_streamer layout, binds it through the aliased
            // binding class and wraps it in a FooterBindingViewHolder.
            20 -> FooterBindingViewHolder(
                XsdqStoreTypeStreamerBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.xsdq_store_type_streamer, parent, false)
                )
            ).apply {
                itemView.setOnClickListener(ItemClickListener(this))
            }
            else -> {
                throw IllegalArgumentException("数据类型错误: viewType=$viewType")
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.bind(recommend)
            }

            is FooterBindingViewHolder -> {
                // Books take priority over topics. Because the image row is the only row after the
                // title, position minus offset is always 0 here. This branch sets no error
                // drawable.
                if (recommend.books.isNotEmpty()) {
                    val offset = if (recommend.title.isNotEmpty()) 1 else 0
                    val book = recommend.books[position - offset]
                    Glide.with(holder.binding.imageView)
                        .load(book.cover?.vert ?: "")
                        .placeholder(R.color.placeholder_color)
                        .placeholder(R.color.placeholder_color)
                        .transition(CoverImageOptions.withCrossFade())
                        .into(holder.binding.imageView)
                } else if (recommend.topics.isNotEmpty()) {
                    // Reached only when there are no books; uses the first topic's cover with a
                    // drawable placeholder and an error drawable.
                    val offset = if (recommend.title.isNotEmpty()) 1 else 0
                    val topic = recommend.topics[position - offset]
                    Glide.with(holder.binding.imageView)
                        .load(topic.cover)
                        .placeholder(R.drawable.place_holder_cover)
                        .error(R.drawable.default_cover)
                        .transition(CoverImageOptions.withCrossFade())
                        .into(holder.binding.imageView)
                }
            }
        }
    }

    private inner class Listener(private val viewHolder: RecyclerView.ViewHolder) : View.OnClickListener {
        /**
         * Forwards the title row's click-time adapter position.
         */
        override fun onClick(v: View) = itemListener.onHeaderClicked(viewHolder.bindingAdapterPosition, v)
    }

    private inner class ItemClickListener(private val viewHolder: RecyclerView.ViewHolder) : View.OnClickListener {
        /**
         * The image row's position counts the title row, so it is 1 with a title and 0 without.
         */
        override fun onClick(v: View) = itemListener.onMoreItemClicked(viewHolder.bindingAdapterPosition, v)
    }
}
