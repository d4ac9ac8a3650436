/*
 * Binds chapter entries to rows of the layout passed in, putting each chapter's title and
 * description into the row's text views. Each chapter's id serves as the row id.
 */
package app.ui.reader.endpage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.R
import app.bookstore.model.EndPageChapter
import group.deny.reader.widget.PlainTextView

class EndPageContentListAdapter(listLayout: Int) :
    BaseQuickAdapter<EndPageChapter, BaseViewHolder>(listLayout) {
    override fun convert(helper: BaseViewHolder, item: EndPageChapter) {
        helper.setText(R.id.end_page_book_chapter, item.title)
        val desc = helper.getView<PlainTextView>(R.id.end_page_book_desc)
        // Always set, so a recycled row shows no earlier chapter's description.
        desc.setText(item.desc)
    }

    override fun getItemId(position: Int): Long {
        // Positions count header rows first, so with one header, position 1 reads mData[0].
        return mData[position - headerLayoutCount].id
    }
}
