/*
 * Grid adapter for read-log shelf entries: bindItem draws either an add placeholder or a book cell
 * with cover, name, recommend badge, gift mark, edit-mode checkbox and read progress. It overrides
 * the base adapter's item lookup, ids, view type, holder creation and data replacement, and binds
 * directly in onBindViewHolder. Selection comes from AbsSelectAdapter's editMode and selectedIds,
 * read at bind time, so a rebind is what makes a changed selection visible.
 */
package app.ui.readlog

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import app.R
import image.CoverImageOptions
import io.reactivex.subjects.PublishSubject

open class ReadLogAdapter : AbsSelectAdapter() {

    /** Data indexes of rows whose book the user asked to remove from the shelf. */
    val deleteSubject: PublishSubject<Int> = PublishSubject.create()

    final override fun bindItem(helper: BaseViewHolder?, item: BookShelfEntity?) {
        // A null holder or item returns without touching the view.
        helper?:return
        item?:return

        val imageView = helper.getView<ImageView>(R.id.book_item_cover)
        val moreWrap = helper.getView<View>(R.id.book_more_wrap)
        val readProgress = helper.getView<TextView>(R.id.book_item_chapter)
        // setGone(id, false) hides the view, so an add entry keeps only the more wrap and clears
        // every book decoration left by a recycled cell.
        if (item.addType) {
            imageView.visibility = View.GONE
            readProgress.visibility = View.GONE
            moreWrap.visibility = View.VISIBLE
            helper.setGone(R.id.book_item_name, false)
                    .setGone(R.id.book_item_recommend, false)
                    .setGone(R.id.book_item_checkbox, false)
                    .setGone(R.id.book_item_shadow, false)
                    .setGone(R.id.book_item_gift, false)
        } else {
            // A non-add entry with null bookInfo binds nothing, and the holder keeps what it last
            // showed.
            item.bookInfo?.let { bean ->
                val isRecommend = item.isRecommend
                val extension = bean.extension
                // The badge shows only when the entry is a recommendation and its text is
                // non-empty.
                helper.setGone(R.id.book_item_recommend, isRecommend && !extension.recommendText.isNullOrEmpty())
                        .setText(R.id.book_item_recommend, extension.recommendText)
                val tvRecommendView = helper.getView<View>(R.id.book_item_recommend)
                // The layout's original badge background is cached as a ConstantState in the
                // view's tag on first bind; each bind starts from a fresh copy, so a color applied
                // through mutate() for one item does not carry over to the next item bound to this
                // view.
                val defaultBackground = tvRecommendView.getTag(R.id.book_item_recommend) as? Drawable.ConstantState
                        ?: tvRecommendView.background?.constantState?.also { tvRecommendView.setTag(R.id.book_item_recommend, it) }
                defaultBackground?.let { tvRecommendView.background = it.newDrawable() }
                // recommendColor must be a string Color.parseColor accepts, such as "#FF8800", and
                // the badge background must be a GradientDrawable.
                if (!extension.recommendColor.isNullOrEmpty()) {
                    (tvRecommendView.background.mutate() as GradientDrawable).setColor(Color.parseColor(extension.recommendColor))
                }

                moreWrap.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                val book = bean.book
                // Checkbox and shadow show only in edit mode; the checkbox is checked when the
                // book's id is in selectedIds.
                helper.setGone(R.id.book_item_name, true)
                        .setText(R.id.book_item_name, book.name)
                        .setGone(R.id.book_item_checkbox, editMode)
                        .setGone(R.id.book_item_shadow, editMode)
                        .setGone(R.id.book_item_gift, extension.isGift)
                        .setChecked(R.id.book_item_checkbox, selectedIds.contains(book.bookId))

                // A recommendation hides progress and lets the name take two lines; other books
                // get one line plus progress.
                readProgress.visibility = if (isRecommend) View.GONE else View.VISIBLE

                helper.getView<TextView>(R.id.book_item_name)
                        .setMaxLines(if (isRecommend) 2 else 1)
                if (readProgress.visibility == View.VISIBLE) {
                    // Empty progress gives the no-progress hint; readChapterId equal to
                    // totalChapters, say 120 and 120, gives the complete hint; otherwise the
                    // progress text fills the chapter format.
                    if (TextUtils.isEmpty(extension.readProgress)) {
                        readProgress.text = mContext.getString(R.string.read_no_progress_hint)
                    } else if (extension.readChapterId == book.totalChapters) {
                        readProgress.text = mContext.getString(R.string.read_complete_hint)
                    } else {
                        readProgress.text = String.format(mContext.getString(R.string.read_progress_chapter_2),
                                extension.readProgress)
                    }
                }

                // Placeholder while loading, default_cover on failure, crossfade on success.
                Glide.with(mContext)
                        .load(book.cover?.vert)
                        .apply(RequestOptions()
                                .placeholder(R.drawable.place_holder_cover)
                                .error(R.drawable.default_cover))
                        .transition(CoverImageOptions.withCrossFade())
                        .into(imageView)
            }
        }
    }

    final override fun getItem(position: Int): BookShelfEntity {
        return mData[position - headerLayoutCount]
    }

    final override fun getItemId(position: Int): Long {
        // The stable id is the book's id, so bookInfo must be present for any position whose id is
        // asked for.
        return mData[position].bookInfo!!.book.bookId.toLong()
    }

    final override fun getDefItemViewType(position: Int): Int {
        // Every row uses view type 0, which onBindViewHolder binds.
        return 0
    }

    final override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        // Each holder inflates the one grid item layout.
        return createBaseViewHolder(parent, R.layout.xsdq_book_grid_item)
    }

    final override fun setNewData(data: MutableList<BookShelfEntity>?) {
        // The list is copied so later changes to the caller's list don't reach the adapter; null
        // becomes empty. Only mData is swapped, and the view is not notified here.
        this.mData = if (data == null) ArrayList() else ArrayList(data)
    }

    final override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>?) {
        // Payloads are ignored: rows of types 0 to 2 are fully rebound by bindItem, and other
        // types are not bound here.
        when (getItemViewType(position)) {
            0, 1, 2 -> bindItem(holder, getItem(position))
        }
    }
}
