/*
 * Shows a section in a one-plus-N layout: a lead book cell followed by one cell per topic banner.
 * Position 0 is always the lead book, bound from books[0], and position n of 1 or more maps to
 * banners[n - 1]; this adapter has no title row. The item count is zero whenever the book list is
 * empty, whatever the banners hold. The private extension at the end binds the lead cell by
 * loading the book cover twice: once as the cover and once as a resized, transformed background.
 */
package app.store.recommend

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.OnePlusNLayoutHelper
import com.bumptech.glide.Glide
import com.evbetor.app.widget.ContextTransformation
import app.R
import app.binding.StoreItemBookTopicBinding2 as XsdqStoreTypeGridTopicBookBinding
import app.bookstore.model.BookItem
import app.bookstore.model.StoreRecommend
import app.dispatch.DensityUtil
import app.store.ui.GenericBindingViewHolder
import app.store.ui.TopicGridViewHolder
import image.CoverImageOptions

class RecommendMixedAdapter(
    private val recommend: StoreRecommend,
    private val itemListener: ItemListener
) : RecommendBaseAdapter() {

    /**
     * The position is ignored; only the first book is ever shown, at position 0.
     */
    override fun getBookItem(position: Int): BookItem {
        return recommend.books[0]
    }

    override fun getMoreAction(): String = recommend.moreAction

    override val totalCount: Int
        get() = recommend.total

    /**
     * Position 0 is the lead book, so banner indices start at position 1: position 1 returns
     * banners[0].
     */
    override fun getTopicItem(position: Int) = recommend.banners[position - 1].id

    override fun getItemCount(): Int {
        // Example: one book and 3 banners give 4 items; a book with no banners gives 1; no books
        // gives 0, even if there are banners.
        return if (recommend.books.isEmpty()) 0 else recommend.banners.size + 1
    }

    // 15: 首位书籍, 14: 专题
    override fun getItemViewType(position: Int): Int {
        // Type 15 marks the lead book cell and type 14 marks each topic cell.
        return if (position == 0) {
            15
        } else {
            14
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // White background with dp-converted vertical padding only; the helper arranges the lead
        // cell and the topic cells.
        val layoutHelper = OnePlusNLayoutHelper(3)
        layoutHelper.setBgColor(Color.WHITE)
        layoutHelper.setPaddingTop(DensityUtil.dp(12))
        layoutHelper.setPaddingBottom(DensityUtil.dp(12))
        return layoutHelper
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val viewHolder = when (viewType) {
            // The lead cell inflates xsdq_store_type_grid_topic_book and reports clicks to
            // onMoreItemClicked; topic cells report clicks to onHeaderClicked. Any other type
            // throws.
            15 -> GenericBindingViewHolder(
                XsdqStoreTypeGridTopicBookBinding.bind(
                    LayoutInflater.from(context)
                        .inflate(R.layout.xsdq_store_type_grid_topic_book, parent, false)
                )
            ).apply {
                itemView.setOnClickListener(ItemClickListener(this))
            }

            14 -> TopicGridViewHolder.create(context, parent).apply {
                itemView.setOnClickListener(Listener(this))
            }

            else -> {
                throw IllegalArgumentException("数据类型错误: viewType=" + viewType)
            }
        }
        return viewHolder
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TopicGridViewHolder -> {
                // Subtracts the lead book's slot, so position 1 binds banners[0].
                val topic = recommend.banners[position - 1]
                holder.bind(topic)
            }

            is GenericBindingViewHolder -> {
                // Uses the private extension below, which always draws the first book.
                holder.binding.bind(recommend.books[0])
            }
        }
    }

    private inner class Listener(private val viewHolder: RecyclerView.ViewHolder) : View.OnClickListener {
        /**
         * Topic cells report their click-time adapter position, which is one higher than the
         * banner index.
         */
        override fun onClick(v: View) = itemListener.onHeaderClicked(viewHolder.bindingAdapterPosition, v)
    }

    private inner class ItemClickListener(private val viewHolder: RecyclerView.ViewHolder) : View.OnClickListener {
        /**
         * Reports the lead cell's position, normally 0.
         */
        override fun onClick(v: View) = itemListener.onMoreItemClicked(viewHolder.bindingAdapterPosition, v)
    }
}

/**
 * Both loads use the book's vertical cover. coverImage shows it as is. dimImage loads it resized
 * to 145 by 154 and transformed with a ContextTransformation built from the application context,
 * with colour placeholder and error images.
 */
private fun XsdqStoreTypeGridTopicBookBinding.bind(book: BookItem) {
    val context = coverImage.context
    // 封面
    Glide.with(context)
        .load(book.cover?.vert)
        .error(R.drawable.default_cover)
        .placeholder(R.drawable.place_holder_cover)
        .transition(CoverImageOptions.withCrossFade())
        .into(coverImage)
    // 背景
    Glide.with(context)
        .load(book.cover?.vert)
        .override(145, 154)
        .error(R.color.placeholder_color)
        .placeholder(R.color.placeholder_color)
        .transition(CoverImageOptions().apply { crossFade() })
        .apply(
            com.google.common.base.l_2.g(R.color.white)
                .error(R.drawable.default_cover)
                .transform(ContextTransformation(context.applicationContext))
        )
        .into(dimImage)

    // 书籍名称
    nameText.text = book.name
}
