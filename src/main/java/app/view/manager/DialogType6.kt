/*
 * Shows a dialog with a horizontal, snapping list of recommended books taken from a PageDetail,
 * and saves the recommended books to the bookshelf repository. Callers must call setActionDetail
 * before the fragment attaches. The lazy view model reads mActionDetail on first use in onAttach,
 * and onViewCreated reads its title and books. Row and button taps go to
 * BookListItemClickListener. The close button dismisses the dialog and then calls callback. The
 * view model's subscriptions are disposed in onDestroy, and the local CompositeDisposable is
 * cleared in onDestroyView.
 */
package app.view.manager

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.bookstore.model.BookItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.common.base.l_2
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.ui.booktopic.booktopiclist.SpacingItemDecoration
import com.evbetor.app.widget.EdgeSnapHelper
import com.qiyukf.unicorn.ui.viewholder.w_2
import app.binding.RecommendBookDialogBinding
import app.R
import image.CoverImageOptions
import io.reactivex.disposables.CompositeDisposable
import me.PageDetail

class DialogType6 : DialogFragment(), ActionDetailView {

    /**
     * Built on first access, which is in onAttach. If mActionDetail is not set by then, the
     * lateinit read throws UninitializedPropertyAccessException.
     */
    private val mViewModel by lazy {
        val repository = RepositoryProvider.provideBookshelfRepository()
        BookDetailViewModel(repository, mActionDetail)
    }
    /**
     * Cleared in onDestroyView so it can be reused if the view is recreated.
     */
    private val disposables = CompositeDisposable()
    private lateinit var mBinding: RecommendBookDialogBinding
    lateinit var mActionDetail: PageDetail
    @JvmField var page: String = ""
    var adapter: BookListAdapter? = null
    /**
     * Called with the close button's view, after the dialog has been dismissed.
     */
    @JvmField var callback: w_2? = null

    override fun setCallback(callback: w_2?) {
        this.callback = callback
    }

    override fun setActionDetail(detail: PageDetail) {
        mActionDetail = detail
    }

    override fun setPage(page: String) {
        this.page = page
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Saves the recommended books by their ids; the subscription lives in the view model
        mViewModel.run {
            // An empty list stops at the filter, so saveBooks is never called with no ids. Books
            // with ids 5 and 9 become intArrayOf(5, 9), passed with true. Both subscribe handlers
            // are empty, so the result and any error are ignored.
            loadRecommendBooks()
                .filter { it.isNotEmpty() }
                .map { bookItems ->
                    bookItems.map { it.id }
                }
                .flatMap { bookIds ->
                    bookRepository.saveBooks(bookIds.toIntArray(), true)
                }
                .subscribe({}, {})
                .apply { addDisposable(this) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Cancelability is turned off on both the fragment and the dialog. This way neither back
        // press nor an outside touch closes it, leaving the close button or an explicit dismiss.
        val dialog = Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading)
        isCancelable = false
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * No-op, because outside-touch cancelling is fixed off in onCreateDialog.
     */
    override fun setCanceledOnTouchOutside(cancel: Boolean) {}

    override fun show() {

    }

    /**
     * Every row shows the same title, the one given at construction, not a per-book title.
     */
    class BookListAdapter(private val title: String) :
        BaseQuickAdapter<BookItem?, BaseViewHolder>(R.layout.item_user_action_dialog_book) {
        /**
         * Item ids come from book ids. A null item throws from the !! operator.
         */
        override fun getItemId(position: Int): Long {
            return getItem(position)!!.id.toLong()
        }

        override fun convert(helper: BaseViewHolder, item: BookItem?) {
            // The button text is always the read-now string. addOnClickListener routes button taps
            // to onItemChildClickListener rather than onItemClickListener.
            helper.setText(R.id.tv_title, title)
                .setText(R.id.book_name, item?.name)
                .setText(R.id.btn_add_library, R.string.dialog_read_now)
                .addOnClickListener(R.id.btn_add_library)
            // Loads the vertical cover URL. When the book or its cover is null, the model is null
            // and Glide shows its fallback or error image instead.
            Glide.with(helper.itemView.context)
                .load(item?.cover?.vert)
                .apply(
                    l_2.g(R.drawable.place_holder_cover)
                        .g(R.drawable.default_cover)
                )
                .transition(CoverImageOptions.create())
                .into(helper.getView<View>(R.id.book_cover) as AppCompatImageView)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with attachToRoot false because DialogFragment attaches the returned view
        // itself.
        mBinding = RecommendBookDialogBinding.bind(
            inflater.inflate(
                R.layout.dialog_user_action_type6,
                container,
                false
            )
        )
        return mBinding.rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed here, not in onDestroyView, because the view model's subscription starts in
        // onAttach and so can outlive a single view.
        mViewModel.dispose()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun setListener(listener: w_2?) {
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window exists. The window spans the width, sits centered
        // and is transparent, so only the layout's own background shows.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs mActionDetail already set; its title is shared by all rows.
        adapter = BookListAdapter(mActionDetail.title)
        mBinding.rvRecommendBookList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@DialogType6.adapter
            val spaceDec = SpacingItemDecoration(13)
            i(spaceDec)
        }
        // Attached after the adapter and decoration are in place on the same RecyclerView.
        EdgeSnapHelper().attachToRecyclerView(mBinding.rvRecommendBookList)
        adapter?.setNewData(mActionDetail.books)
        // One listener class handles both whole-row taps and the read-now button taps.
        adapter?.onItemClickListener =
            BookListItemClickListener(this)
        adapter?.onItemChildClickListener =
            BookListItemClickListener(this)
        mBinding.btnClose.setOnClickListener {
            dismiss()
            this@DialogType6.callback?.onClick(it)
        }
    }
}
