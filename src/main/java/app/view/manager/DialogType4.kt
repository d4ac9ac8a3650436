package app.view.manager

import android.widget.ImageView
import app.R
import app.bookstore.model.BookItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import image.CoverImageOptions

/** The type-4 user-action dialog's parts; ActionDetailType4Dialog shows its book list. */
class DialogType4 {

    /**
     * The exit dialog's recommended books: cover, name and category of each. The row id is the
     * book id, which the item click opens.
     */
    class ExitDialogUserActionPopActionDetailAdapter :
        BaseQuickAdapter<BookItem, BaseViewHolder>(R.layout.dialog_recommend_grid_lite) {

        override fun convert(helper: BaseViewHolder, item: BookItem) {
            Glide.with(helper.itemView.context)
                .load(item.cover?.vert)
                .placeholder(R.drawable.place_holder_cover)
                .error(R.drawable.default_cover)
                .transition(CoverImageOptions.create())
                .into(helper.getView<ImageView>(R.id.dialog_item_book_cover))
            helper.setText(R.id.dialog_item_book_name, item.name)
                .setText(R.id.dialog_item_book_category, item.category)
        }

        override fun getItemId(position: Int): Long {
            return getItem(position)!!.id.toLong()
        }
    }
}
