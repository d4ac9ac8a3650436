/*
 * Binds each `Genre` to an `item_genre` row: Glide loads the cover into the image view, and the
 * title goes into the text view.
 */
package app.ui.genre

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.R
import app.bookstore.model.Genre
import image.CoverImageOptions

class GenreAdapter : BaseQuickAdapter<Genre, BaseViewHolder>(R.layout.item_genre) {

    override fun convert(helper: BaseViewHolder, item: Genre) {
        // Shows `place_holder_cover` while loading and `default_cover` if the load fails; the
        // transition comes from `CoverImageOptions`.
        Glide.with(helper.itemView.context).load(item.cover).apply(
            RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover)
        ).transition(
            CoverImageOptions.create()
        ).into(helper.getView<ImageView>(R.id.item_genre_cover))
        helper.setText(R.id.item_genre_title, item.title)
    }
}
