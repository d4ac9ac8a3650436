/*
 * Binds each RankBook to a ranking row: text fields, a cover loaded with Glide, a category tag
 * colored by the category's hash, and a rank badge chosen by position.
 */
package dmw.xsdq.app.ui.ranking

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.f
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.common.base.l_2
import com.evbetor.app.util.AppUtil
import app.R
import image.CoverImageOptions
import model.RankBook
import app.dispatch.DensityUtil
import java.text.DecimalFormat
import kotlin.math.abs

//排行榜列表
class RankingListAdapter : BaseQuickAdapter<RankBook, BaseViewHolder>(R.layout.item_ranking_book) {

  override fun convert(holder: BaseViewHolder, item: RankBook) {
    holder.setText(R.id.ranking_item_book_category, item.category)
      .setText(
        R.id.ranking_item_book_words, mContext.getString(R.string.word_count_unit).format(mContext.run {
          // Scales the word count. 12345 gives 1.2345 with the ten-thousand unit, shown as "1.2".
          // 1500 gives "1.5" with the thousand unit. 999 stays "999" with no unit. The pattern
          // keeps at most one decimal, and the replace removes any trailing dot followed by zeros.
          item.wordCount.run {
            when {
              this >= 10000 -> Pair(this / 10000.0f, getString(R.string.word_count_ten_thousand))
              this >= 1000 -> Pair(this / 1000.0f, getString(R.string.word_count_thousand))
              else -> Pair(toFloat(), "")
            }
          }.run { "${DecimalFormat("####.#")
              .format(first)
              .replaceFirst("\\.[0]+$".toRegex(), "")}$second" }
        })
      )
      .setText(R.id.ranking_item_book_desc, item.desc.trim())
      .setText(R.id.ranking_item_book_name, item.name)
      .setText(R.id.ranking_item_book_top, "${holder.adapterPosition + 1}")
    holder.getView<ImageView>(R.id.ranking_item_book_cover)
      .run {
        with(context) { Glide.with(this) }
          .load(item.image?.vert)
          .apply((l_2.g(R.drawable.place_holder_cover) as f).g(R.drawable.default_cover))
          .transition(CoverImageOptions.defaultTransition())
          .into(this)
      }
    //根据图书的分类来设置分类背景样式
    val colorArr = AppUtil.tagColors
    // rem gives -6..6 and abs maps that to 0..6, so a category always gets the same color and
    // tagColors needs at least seven entries.
    val colorIndex = abs(item.category.hashCode().rem(7))
    holder.getView<TextView>(R.id.ranking_item_book_category).run {
      (background.mutate() as GradientDrawable).setStroke(DensityUtil.dp2px(1), Color.parseColor(colorArr.get(colorIndex)))
      setTextColor(Color.parseColor(colorArr.get(colorIndex)))
    }
    //根据排名来设置背景样式
    holder.getView<TextView>(R.id.ranking_item_book_top).run {
      // Every position sets a background, so a recycled holder never keeps a top-three badge.
      when (holder.adapterPosition) {
        0 -> setBackgroundResource(R.drawable.bg_ranking_one)
        1 -> setBackgroundResource(R.drawable.bg_ranking_two)
        2 -> setBackgroundResource(R.drawable.bg_ranking_three)
        else -> setBackgroundResource(R.drawable.bg_ranking_default)
      }
    }
  }

  /**
   * A missing item or id gives 0.
   */
  override fun getItemId(position: Int): Long = getItem(position)?.id?.toLong() ?: 0
}
