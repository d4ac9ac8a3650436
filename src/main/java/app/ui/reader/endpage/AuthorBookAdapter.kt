/*
 * Binds book items to list rows, setting each row's name text and loading the vertical cover with
 * Glide when one is present, and reports each book's id as the row id.
 */
package app.ui.reader.endpage

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.R
import app.bookstore.model.BookItem

internal class AuthorBookAdapter :
    BaseQuickAdapter<BookItem, BaseViewHolder>(0) {
    override fun convert(helper: BaseViewHolder, item: BookItem) {
        helper.setText(R.id.store_item_book_name, item.name)
        val cover = helper.getView<ImageView>(R.id.store_item_book_cover)
        Glide.with(mContext).load(item.cover?.vert).into(cover)
    }

    override fun getItemId(position: Int): Long {
        // Header rows shift adapter positions, so with one header, position 3 reads mData[2].
        return mData[position - headerLayoutCount].id.toLong()
    }
}
