/*
 * Draws each collected book as a grid row: its name, an update badge, the selection checkbox and
 * shadow, a reading-progress line and the vertical cover loaded with Glide. The selection visuals
 * read selectMode and selectedIds from the base class, so callers must call notifyDataSetChanged
 * after changing them.
 */
package app.ui.collect

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.google.common.base.l_2
import app.R
import image.CoverImageOptions
import app.bookstore.model.Book

internal class CollectAdapter : AbsSelectAdapter() {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createBaseViewHolder(
            parent, R.layout.xsdq_item_collect
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindItem(holder, getItem(position))
    }

    override fun bindItem(helper: BaseViewHolder, item: Book) {
        // Seconds since the epoch, since updateTime is compared in seconds; e.g. 5,500 ms gives 5,
        // so a book with updateTime 6 shows the update view.
        val current = (System.currentTimeMillis() / 1000).toInt()
        helper.setText(R.id.book_item_name, item.name)
            .setGone(R.id.book_item_update, item.updateTime > current)
            .setGone(R.id.book_item_checkbox, selectMode)
            .setGone(R.id.book_item_shadow, selectMode)
            .setChecked(R.id.book_item_checkbox, selectedIds.contains(item.id))
        val chapter = helper.getView<TextView>(R.id.book_item_chapter)
        // A chapter title that is null or empty falls back to the no-progress hint; the title is
        // copied from the book detail's chapter title when the list loads.
        if (TextUtils.isEmpty(item.readChapterTitle)) {
            chapter.text = mContext.getString(R.string.read_no_progress_hint)
        } else {
            chapter.text = String.format(
                mContext.getString(R.string.read_progress_chapter_2),
                item.readChapterTitle
            )
        }
        val imageView = helper.getView<ImageView>(R.id.book_item_cover)
        val cover = item.cover?.vert
        Glide.with(mContext)
            .load(cover)
            .apply(
                // placeholder options, with the default cover on error
                (l_2.g(R.drawable.place_holder_cover) as com.bumptech.glide.request.f)
                    .g(R.drawable.default_cover)
            )
            .transition(CoverImageOptions.crossFade())
            .into(imageView)
    }

}
