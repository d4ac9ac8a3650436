package group.deny.app.reader

import app.bookstore.model.Bookmark
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import group.deny.reader.config.ReaderConfig

/**
 * The reader drawer's bookmark list: each row shows the bookmarked excerpt and when it was made,
 * in the text colour of [config]'s theme.
 */
class BookmarkAdapter(private val config: ReaderConfig) :
    BaseQuickAdapter<Bookmark, BaseViewHolder>(android.R.layout.simple_list_item_2) {

    override fun convert(helper: BaseViewHolder, item: Bookmark) {
        val color = config.theme.textColor()
        helper.setText(android.R.id.text1, item.excerpt)
        helper.setTextColor(android.R.id.text1, color)
        helper.setText(
            android.R.id.text2,
            android.text.format.DateFormat.format("yyyy-MM-dd HH:mm", item.createTime * 1000L)
        )
        helper.setTextColor(android.R.id.text2, color)
    }
}
