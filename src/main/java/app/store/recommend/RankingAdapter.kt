/*
 * Renders one recommend section as a ranked two-column grid: an optional header, then one cell per
 * book showing its name, rank number, heat count and cover. The header and book cells get view
 * types 4 and 7. Clicks on the more button or a cell go to a DispatchingClickListener with this
 * adapter and codes 19 and 20. A non-empty title puts the header at position 0, so in that case
 * every book lookup and the displayed rank subtract one from the position.
 */
package app.store.recommend

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.bookstore.model.BookItem
import app.bookstore.model.RecommendSection
import app.binding.StoreBookItemBinding
import app.dispatch.DensityUtil
import app.store.ui.HeaderViewHolder
import app.store.ui.RankingViewHolder
import headerfactory.ViewBindings
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.bumptech.glide.Glide
import image.CoverImageOptions

class RankingAdapter(val recommend: RecommendSection, val itemListener: ItemListener) : RecommendBaseAdapter() {

  override fun getBookItem(position: Int): BookItem {
    val offset = if (recommend.title.isNotEmpty()) 1 else 0
    return recommend.books[position - offset]
  }

  override fun getMoreAction(): String = recommend.moreAction

  override val totalCount: Int get() = recommend.total

  override fun getItemCount(): Int {
    return when {
      recommend.books.isEmpty() -> 0
      recommend.title.isEmpty() -> recommend.books.size
      else -> recommend.books.size + 1
    }
  }

  override fun getItemViewType(position: Int): Int {
    return if (position == 0 && recommend.title.isNotEmpty()) {
      4
    } else 7
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val context = parent.context
    return when (viewType) {
      4 -> {
        ViewBindings.createHeaderHolder(context, parent).also { holder ->
          holder.binding.moreButton.setOnClickListener(DispatchingClickListener(
              this@RankingAdapter, 19, holder))
        }
      }
      7 -> {
        StoreBookItemBinding
            .bind(LayoutInflater.from(context).inflate(R.layout.xsdq_store_type_ranking, parent, false))
            .let { RankingViewHolder(it.root).also { holder -> holder.binding = it } }
            .also {
              it.itemView.setOnClickListener(DispatchingClickListener(
                  this@RankingAdapter, 20, it))
            }
      }
      else -> {
        throw IllegalArgumentException("数据类型错误: viewType=$viewType")
      }
    }
  }

  override fun onCreateLayoutHelper(): LayoutHelper {
    return GridLayoutHelper(2).also { helper ->
      helper.setPaddingLeft(DensityUtil.dp(20))
      helper.setPaddingRight(DensityUtil.dp(20))
      helper.setPaddingBottom(DensityUtil.dp(20))
      helper.setPaddingTop(DensityUtil.dp(10))

      helper.setHGap(DensityUtil.dp(4))
      helper.setVGap(DensityUtil.dp(10))
      helper.setMarginBottom(DensityUtil.dp(10))

      helper.setIgnoreExtra(true)
      helper.setAutoExpand(false)
      helper.setBgColor(Color.WHITE)

      helper.setSpanSizeLookup(BannerHolder())
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // book rows sit one below their list index when the header row is shown
    val offset = if (recommend.title.isNotEmpty()) -1 else 0
    when (holder) {
      is HeaderViewHolder -> {
        HeaderViewHolder.bind(holder, recommend)
      }
      is RankingViewHolder -> {
        with(holder.binding) {
          // With a title the offset is -1, so position 1 binds books[0].
          val book = recommend.books[position + offset]
          storeItemBookName.text = book.name
          // The rank shown counts from 1 within the books: with a title position 1 gives "1", and
          // without one position 0 gives "1". The index field below gets the same number.
          storeItemBookCoverTag.text = (position + 1 + offset).toString()
          // The read count is turned into a string and passed into the heat format resource.
          storeItemBookReadNumber.text =
              String.format(root.context.getString(R.string.recommend_fragment_ranking_adapter_heat_format),
                  book.readNumber.toString())
          storeItemIndex.text = (position + offset + 1).toString()
          Glide.with(storeItemBookCover)
              .load(book.cover?.vert ?: "")
              .placeholder(R.drawable.place_holder_cover)
              .error(R.drawable.default_cover)
              .transition(CoverImageOptions.create())
              .into(storeItemBookCover)
        }
      }
    }
  }
}
