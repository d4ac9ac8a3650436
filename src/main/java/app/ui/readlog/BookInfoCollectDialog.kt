/*
 * Bottom-sheet dialog that shows one Book's title, serial status, latest read position and cover,
 * and wires five clickable areas to four replaceable callbacks. show(Book) fills the views,
 * installs a BookInfoCollectClickListener per area with indexes 0 to 4, then opens the dialog; the
 * plain show() throws, so callers must go through show(Book). Callbacks can be set directly or
 * through the four action setters, which wrap a value-returning function into the matching
 * on-slot.
 */
package app.ui.readlog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import app.binding.BookActionsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.R
import app.bookstore.model.Book
import resources.ResourceLoader
import image.CoverImageOptions

class BookInfoCollectDialog(context: Context) : Dialog(context, R.style.BottomDialog) {

    /**
     * First touched in show(Book), before super.show() runs onCreate, so the views are filled
     * before setContentView attaches the same root.
     */
    private val mBinding by lazy {
        BookActionsBinding.inflate(layoutInflater)
    }

    var onOpenDetail: (Book) -> Unit = {}

    var onOpenCateLog: (Book) -> Unit = {}

    var onDelete: (Book) -> Unit = {}

    var onReadNow: (Book) -> Unit = {}

    /**
     * The collect list's actions (CollectItemAction), each handed the book of the dialog: top
     * reads it now, share picks it for deletion, detail opens its detail page and remove its
     * catalogue. Setting one sets the callback of the matching button.
     */
    var topAction: (Book) -> Any? = {}
        set(value) {
            field = value
            // The wrapper discards the Any? result so the action fits the Unit slot; whichever of
            // topAction or onReadNow is assigned last wins.
            onReadNow = { value(it) }
        }

    var shareAction: (Book) -> Any? = {}
        set(value) {
            field = value
            onDelete = { value(it) }
        }

    var detailAction: (Book) -> Any? = {}
        set(value) {
            field = value
            onOpenDetail = { value(it) }
        }

    var removeAction: (Book) -> Any? = {}
        set(value) {
            field = value
            onOpenCateLog = { value(it) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(true)
        // ColorDrawable(0) is fully transparent, so with the transparent decor view only the
        // layout's own background shows; the window spans the full width and sits at the bottom.
        window!!.setBackgroundDrawable(ColorDrawable(0))
        window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window!!.setGravity(Gravity.BOTTOM)
    }

    override fun show() {
        // Keeps the views from being shown unfilled; show(Book) reaches the real dialog through
        // super.show().
        throw NullPointerException("please use the method show(Book).")
    }

    fun show(book: Book) {
        mBinding.run {
            titleText.text = book.title
            // serialStatus 2 selects the completed string, blue text and done background together;
            // any other value gets the updating set.
            serialStatusText.text =
                context.getString(if (book.serialStatus == 2) R.string.book_completed else R.string.book_update)
            serialStatusText.setTextColor(if (book.serialStatus == 2) Color.parseColor("#5A94FF") else Color.parseColor(
                "#ff7ed321"))
            serialStatusText.background =
                if (book.serialStatus == 2) ResourceLoader.getDrawable(
                    context,
                    R.drawable.bg_book_dialog_info_serial_status_done) else ResourceLoader.getDrawable(
                    context,
                    R.drawable.bg_book_dialog_info_serial_status_ing)
            latestReadingText.isSelected = true
            val latestRead = book.latestRead
            // A null or empty latestRead shows the no-read string; otherwise it is passed as the
            // format argument of the latest-read string.
            latestReadingText.text = if (latestRead.isNullOrEmpty()) context.getString(
                R.string.dialog_book_info_no_read) else context.getString(
                R.string.dialog_book_info_latest_read,
                latestRead)
            // Shows the placeholder while loading and default_cover when the load fails,
            // crossfading in the vertical cover.
            Glide.with(context)
                .load(book.cover?.vert)
                .transition(CoverImageOptions().also { it.crossFade() })
                .apply(RequestOptions()
                    .placeholder(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover))
                .into(coverImage)

            // Listeners are replaced on each show(Book), so every click carries the book currently
            // shown.
            detailAction.setOnClickListener(BookInfoCollectClickListener(this@BookInfoCollectDialog, book, 0))
            catalogAction.setOnClickListener(BookInfoCollectClickListener(this@BookInfoCollectDialog, book, 1))
            deleteAction.setOnClickListener(BookInfoCollectClickListener(this@BookInfoCollectDialog, book, 2))
            readNowButton.setOnClickListener(BookInfoCollectClickListener(this@BookInfoCollectDialog, book, 3))
            topPanel.setOnClickListener(BookInfoCollectClickListener(this@BookInfoCollectDialog, book, 4))
        }
        // Called last so the content is set before the dialog appears; on the first show it also
        // triggers onCreate.
        super.show()
    }

}
