/*
 * Bottom-sheet dialog for a shelf book with its extension: show fills title, author, serial
 * status, read progress and cover, and turns the delete button into a dislike action when the book
 * is a library recommendation. Each of five areas gets a BookInfoClickListener with index 0 to 4
 * that calls one of four callback slots with the data and dismisses; the setOn action methods fill
 * those slots. The no-argument show() throws, so callers use show(BookAndExtension) or
 * show(BookInfoWithExtension), which converts and forwards.
 */
package app.ui.readlog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.binding.BookActionsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.R
import app.bookstore.model.BookAndExtension
import resources.ResourceLoader
import image.CoverImageOptions

class BookInfoDialog(context: Context) : Dialog(context, R.style.BottomDialog) {

    /**
     * Inflated on first use inside show, before super.show() triggers onCreate and setContentView
     * with the same root.
     */
    private val mBinding by lazy {
        BookActionsBinding.inflate(layoutInflater)
    }

    var onOpenDetail: (BookAndExtension) -> Unit = {}

    var onOpenCateLog: (BookAndExtension) -> Unit = {}

    var onDelete: (BookAndExtension) -> Unit = {}

    var onReadNow: (BookAndExtension) -> Unit = {}

    /*
     * The shelf sets the four slots in the order of their click indexes: first the detail slot
     * (0), then catalog (1), delete (2) and read now (3).
     */
    fun setOnFirstAction(action: (BookAndExtension) -> Unit) {
        onOpenDetail = action
    }

    fun setOnSecondAction(action: (BookAndExtension) -> Unit) {
        onOpenCateLog = action
    }

    fun setOnThirdAction(action: (BookAndExtension) -> Unit) {
        onDelete = action
    }

    fun setOnFourthAction(action: (BookAndExtension) -> Unit) {
        onReadNow = action
    }

    /**
     * Taken from the extension on each show and only used to style the delete button and state
     * group.
     */
    private var isLibRecommend = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(true)
        // Transparent window and decor let the layout draw its own background; full width, pinned
        // to the bottom.
        window!!.setBackgroundDrawable(ColorDrawable(0))
        window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window!!.setGravity(Gravity.BOTTOM)
    }

    override fun show() {
        // Forces callers through a show overload so the views are filled first.
        throw NullPointerException("please use the method show(Book).")
    }

    /** Shows a shelf cell's book; same as show(BookAndExtension). */
    fun show(data: BookInfoWithExtension) {
        show(data.toBookAndExtension())
    }

    fun show(data: BookAndExtension) {
        // Because the dialog reuses its views across shows, both branches set visibility, color,
        // icon and text, so nothing from the previous book leaks. A recommendation hides the state
        // group and shows a red dislike button; otherwise the dark shelf-delete button.
        isLibRecommend = data.extension.isLibRecommend
        mBinding.run {
            bookStateGroup.visibility = if (isLibRecommend) View.GONE else View.VISIBLE
            deleteAction.setTextColor(if (isLibRecommend) Color.parseColor("#F02828") else Color.parseColor("#333333"))
            // The icon goes on the start side; top, end and bottom drawables are cleared.
            deleteAction.setCompoundDrawablesWithIntrinsicBounds(if (isLibRecommend) ResourceLoader.getDrawable(
                context,
                R.drawable.ic_dialog_book_info_dislike) else ResourceLoader.getDrawable(context,
                R.drawable.ic_dialog_book_info_delete), null, null, null)
            deleteAction.text = context.getString(if (isLibRecommend) R.string.desc_lib_recommend_tip else R.string.dialog_book_info_delete_by_shelf)

            val book = data.book
            titleText.text = book.name
            // serialStatus 2 chooses the completed text, blue color and done background; every
            // other value chooses the updating trio.
            serialStatusText.text = context.getString(if (book.serialStatus == 2) R.string.book_completed else R.string.book_update)

            serialStatusText.setTextColor(if (book.serialStatus == 2) Color.parseColor("#5A94FF") else Color.parseColor(
                "#ff7ed321"))

            serialStatusText.background = if (book.serialStatus == 2) ResourceLoader.getDrawable(
                context,
                R.drawable.bg_book_dialog_info_serial_status_done) else ResourceLoader.getDrawable(context,
                R.drawable.bg_book_dialog_info_serial_status_ing)
            categoryText.text = book.author

            latestReadingText.isSelected = true

            // Progress comes from the extension, not the book; null or empty shows the no-read
            // string, otherwise it fills the latest-read format.
            val latestRead = data.extension.readProgress
            latestReadingText.text = if (latestRead.isNullOrEmpty()) context.getString(
                R.string.dialog_book_info_no_read) else context.getString(
                R.string.dialog_book_info_latest_read,
                latestRead)

            // Placeholder while loading, default_cover on failure, crossfade on success.
            Glide.with(context)
                .load(book.cover?.vert)
                .transition(CoverImageOptions().also { it.crossFade() })
                .apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
                .into(coverImage)

            // Listeners receive the whole BookAndExtension so callbacks see the extension too;
            // they are rebuilt on each show for the current data.
            detailAction.setOnClickListener(BookInfoClickListener(this@BookInfoDialog, data, 0))
            catalogAction.setOnClickListener(BookInfoClickListener(this@BookInfoDialog, data, 1))
            deleteAction.setOnClickListener(BookInfoClickListener(this@BookInfoDialog, data, 2))
            readNowButton.setOnClickListener(BookInfoClickListener(this@BookInfoDialog, data, 3))
            topPanel.setOnClickListener(BookInfoClickListener(this@BookInfoDialog, data, 4))
        }
        // Runs after the views are set; the first call also runs onCreate.
        super.show()
    }

}
