/*
 * Shows a bottom-anchored dialog for one CollectedBook, with its name, completion status,
 * last-read chapter and cover, plus buttons that pass the book to callbacks set by the caller.
 * Callers set the on* callbacks and then call showBookInfo, which fills the views, wires the
 * buttons and then shows the dialog; calling plain show() throws. The binding is inflated on first
 * use, which in practice is inside showBookInfo. onCreate later installs that same root as the
 * content view and sizes the window.
 */
package dmw.xsdq.app.ui.readlog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.android.billingclient.api.a0_2
import databinding.DialogBookInfoBinding
import dmw.xsdq.app.R
import e.a_2
import glide.ImageLoader
import image.ImageOptions
import model.CollectedBook

class BookInfoCollectDialog(context: Context) :
    Dialog(context, R.style.BottomDialog) {
    private val mBinding: DialogBookInfoBinding by lazy {
        DialogBookInfoBinding.bind(
            layoutInflater.inflate(
                R.layout.dialog_book_info,
                null,
                false
            )
        )
    }

    /**
     * Defaults do nothing; the click listeners read these properties at click time, so reassigning
     * one after showBookInfo still takes effect.
     */
    var onOpenDetail: ((CollectedBook) -> Unit) = {}
    var onOpenCateLog: ((CollectedBook) -> Unit) = {}
    var onDelete: ((CollectedBook) -> Unit) = {}
    var onReadNow: ((CollectedBook) -> Unit) = {}

    fun showBookInfo(info: CollectedBook){
        mBinding.bookName.text = info.name
        // Status 2 picks the completed text, colour and background on this line and the next two;
        // any other value, including 0, picks the update variants.
        mBinding.bookStatus.text = context.getString(if (info.status == 2) R.string.book_completed else R.string.book_update)
        mBinding.bookStatus.setTextColor(Color.parseColor(if (info.status == 2) "#5A94FF" else "#ff7ed321"))
        mBinding.bookStatus.background = a_2.a(context, if (info.status == 2) R.drawable.bg_book_dialog_info_serial_status_done else R.drawable.bg_book_dialog_info_serial_status_ing)

        mBinding.lastRead.isSelected = true
        mBinding.lastRead.text = when{
            // A null or empty lastReadChapter falls through to the no-read text.
            info.lastReadChapter.isNullOrEmpty().not()-> context.getString(R.string.dialog_book_info_latest_read, info.lastReadChapter)
            else-> context.getString(R.string.dialog_book_info_no_read)
        }

        ImageLoader.with(context).load(info.cover?.url)
            .transition(ImageOptions().apply { crossFade() })
            .apply((a0_2.e(R.drawable.place_holder_cover) as com.bumptech.glide.request.e_2).i(R.drawable.default_cover))
            .into(mBinding.bookCover)
        // Each action runs its callback first and then cancels the dialog; calling showBookInfo
        // again replaces these listeners with ones bound to the new book.
        mBinding.openDetail.setOnClickListener {
            onOpenDetail(info)
            this.cancel()
        }
        mBinding.openCatalog.setOnClickListener {
            onOpenCateLog(info)
            this.cancel()
        }
        mBinding.delete.setOnClickListener {
            onDelete(info)
            this.cancel()
        }
        mBinding.readNow.setOnClickListener {
            onReadNow(info)
            this.cancel()
        }
        mBinding.close.setOnClickListener {
            this.cancel()
        }
        // Calls the parent show directly because the override below always throws.
        super.show()
    }

    override fun show() {
        throw NullPointerException(
            "please use the method show(Book)."
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(true)
        // Transparent window and decor backgrounds leave only the inflated layout visible; the
        // window spans the full width, wraps its content in height and sits at the bottom.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window!!.setGravity(Gravity.BOTTOM)
    }
    companion object{
        const val DEFAULT_STATE = 0
    }
}
