/*
 * A BaseDialog variant that shows a title and a vertical list of books taken from UserActionData.
 * Tapping a book opens its detail screen, and the action button is routed through
 * DialogClickListener. mBinding is lateinit, so inflateView has to run before initListeners or
 * bindData touch it.
 */
package dmw.xsdq.app.view.manager

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import dmw.xsdq.app.ActionListener
import dmw.xsdq.app.DismissListener
import dmw.xsdq.app.R
import dmw.xsdq.app.ui.accountcenter.DialogClickListener
import dmw.xsdq.app.ui.bookdetail.BookDetailActivity
import options.ImageOptions
import app.bookstore.model.BookItem
import image.ImageLoader
import action.UserActionData
import databinding.DialogUserActionBinding

@SuppressLint("InflateParams")
class DialogType4 : BaseDialog {

    lateinit var mBinding: DialogUserActionBinding

    constructor(context: Context) : super(context)

    override fun setActionListener(mListener: ActionListener) {
        this.mActionListener = mListener
    }

    override fun initListeners() {
        mBinding.actionButton.setOnClickListener(DialogClickListener(this, 8))
    }

    override fun inflateView() {
        mBinding = DialogUserActionBinding.bind(
            LayoutInflater.from(mContext).inflate(R.layout.dialog_user_action_type4, null, false)
        )
        setContentLayout(mBinding.root)
    }

    override fun bindData(userActionData: UserActionData) {
        mBinding.title.text = userActionData.title
        val manager = LinearLayoutManager(mContext)
        mBinding.bookList.layoutManager = manager
        val adapter = ExitDialogUserActionPopActionDetailAdapter()
        // Each bindData call adds another touch listener to the list. The tapped position is
        // turned into a book id through the adapter's getItemId.
        mBinding.bookList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter1: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // getItemId returns the book id as a Long, and it is narrowed back to Int for the
                // launcher.
                val bkId = adapter.getItemId(position).toInt()
                BookDetailActivity.Launcher.launch(mContext, bkId)
            }
        })
        adapter.setNewData(userActionData.books)
        mBinding.bookList.adapter = adapter
    }

    override fun setDismissListener(listener: DismissListener) {
        this.mDismissListener = listener
    }

    /**
     * Items are typed Any but are cast to BookItem in both convert and getItemId. The list passed
     * to setNewData must therefore hold only BookItem, or a ClassCastException is thrown.
     */
    class ExitDialogUserActionPopActionDetailAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.dialog_recommend_grid_lite) {

        override fun convert(helper: BaseViewHolder, item: Any) {
            val book = item as BookItem
            // The cover must be non-null, because the !! throws otherwise. The placeholder shows
            // while the image loads, and the default cover shows if loading fails.
            ImageLoader.fromContext(helper.itemView.context)
                .loadUrl(book.cover!!.url)
                .placeholder(R.drawable.place_holder_cover)
                .error(R.drawable.default_cover)
                .withOptions(ImageOptions.standard())
                .into(helper.getView<ImageView>(R.id.dialog_item_book_cover))
            helper.setText(R.id.dialog_item_book_name, book.name)
                .setText(R.id.dialog_item_book_category, book.category)
        }

        /**
         * Overridden so the click handler can map a position to the book's id.
         */
        override fun getItemId(position: Int): Long {
            return (getItem(position)!! as BookItem).id.toLong()
        }
    }
}
