/*
 * Binds selected-book items to rows that show the title, intro, a read count and a cover whose
 * view follows the item's own aspect ratio, and uses book ids as row ids.
 */
package app.ui.reader.endpage

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.widget.RatioImageView
import app.R
import app.bookstore.model.SelectedItem

class ChoiceAdapter : BaseQuickAdapter<SelectedItem, BaseViewHolder>(0) {
    override fun convert(helper: BaseViewHolder, item: SelectedItem) {
        helper.setText(R.id.item_choice_name, item.title)
            .setText(R.id.item_choice_intro, item.desc)
            .setText(R.id.item_choice_count, "${item.readNum}人追读")
        // The ratio is height over width, so a cover 300 wide and 400 tall gives 400 / 300f, about
        // 1.33; converting width to float keeps the division fractional.
        helper.getView<RatioImageView>(R.id.item_choice_cover).setRatio(item.height / item.width.toFloat())
        Glide.with(mContext).load(item.cover).into(helper.getView<RatioImageView>(R.id.item_choice_cover))
    }

    override fun getItemId(position: Int): Long {
        return mData[position - headerLayoutCount].bookId.toLong()
    }
}
