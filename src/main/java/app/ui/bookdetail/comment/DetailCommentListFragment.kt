/*
 * Shows a book's comments in a list and routes each row's like and report taps through
 * runAfterLogin. That method either runs the action or starts an activity for result with request
 * code 665. Vote results from DetailCommentListViewModel redraw the voted row on success or show a
 * toast on failure. Report results show a toast with the server message or a described error.
 * Comments arrive through showComments, which also records bookId; refresh reloads them by that
 * id, and both paths convert items with toRow. All subscriptions go into disposables, which
 * onDestroyView clears along with the view model's.
 */
package app.ui.bookdetail.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.facebook.appevents.g
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.CommonUtils
import databinding.DetailCommentListFragBinding
import app.R
import domain.Comment
import errors.ErrorMessages
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import model.ReportResult
import resource.Failure
import resource.Success

class DetailCommentListFragment : androidx.fragment.app.Fragment() {
    private var binding: DetailCommentListFragBinding? = null
    /**
     * The view model is built directly rather than through ViewModelProvider, so it lives exactly
     * as long as this fragment instance.
     */
    val viewModel: DetailCommentListViewModel by lazy {
        DetailCommentListViewModel(RepositoryProvider.provideCommentRepository())
    }
    /**
     * This one comes from ViewModelProvider, scoped to this fragment.
     */
    val reportViewModel by lazy {
        ViewModelProvider(this, CommentViewModelFactory()).get(ReportCommentViewModel::class.java)
    }
    private val disposables = CompositeDisposable()
    /**
     * The adapter is a field rather than view state, so its rows survive onDestroyView and are
     * shown again when the view is recreated.
     */
    val adapter = DetailCommentListAdapter()

    // Runs the action for a signed-in user, otherwise opens the login screen.
    fun runAfterLogin(action: () -> Unit) {
        if (RepositoryProvider.getUserId() > 0) {
            action()
        } else {
            startActivityForResult(g.o(requireContext()), 665)
        }
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The debounce pipeline must be running before any vote click. onDestroyView clears it, so
        // it is subscribed again each time the view is created.
        viewModel.observeClickVoteComment()
        binding = DetailCommentListFragBinding.bind(
                inflater.inflate(
                        R.layout.detail_comment_list_frag, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // lives on.
        binding = null
        disposables.clear()
        viewModel.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.commentList.let { list ->
            list.isNestedScrollingEnabled = false
            list.adapter = adapter
            list.layoutManager = LinearLayoutManager(requireContext())
            list.addOnItemTouchListener(object : OnItemChildClickListener() {
                override fun onSimpleItemChildClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int) {
                    // Only views registered with addOnClickListener in the adapter reach this
                    // listener, so the like and report ids are the only cases.
                    when (view.id) {
                        R.id.comment_item_like -> {
                            runAfterLogin(OnSimpleItemChildClick(this@DetailCommentListFragment, position))
                        }
                        R.id.comment_item_report -> {
                            val comment = adapter.data[position] as Comment
                            runAfterLogin(ShowCommentReportDialogAction(this@DetailCommentListFragment, comment.id))
                        }
                    }
                }
            })
        }
        adapter.let { ada ->
            ada.setEmptyView(R.layout.detail_comment_empty, binding.commentList)
            ada.setEnableLoadMore(false)
        }
        // Data is null for results from like() and for failures, so those skip the redraw. A vote
        // success redraws the row at the position captured at click time, and that row now reads
        // the Comment the view model changed in place.
        viewModel.voteResults.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    val data = it.data as Pair<Int, Comment>?
                    val state = it.state
                    if (state is Success) {
                        data?.let { pair ->
                            val position = pair.first
                            adapter.notifyItemChanged(position)
                        }
                    } else if (state is Failure) {
                        CommonUtils.showToast(context, ErrorMessages.describe(requireContext(), state.desc, state.code))
                    }
                }
                .subscribe().addTo(disposables)
        reportViewModel.reportResult.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data ->
                    when (val state = data.state) {
                        is Success -> {
                            // On a successful report the message may be null.
                            CommonUtils.showToast(requireContext(), (data.data as ReportResult?)?.message)
                        }
                        is Failure -> {
                            CommonUtils.showToast(context, ErrorMessages.describe(requireContext(), state.desc, state.code))
                        }
                    }
                }.addTo(disposables)
    }

    /** The book whose comments are listed; 0 until [showComments] names it. */
    var bookId = 0

    /** The comments listed, by row. */
    val data: List<Comment>
        get() = adapter.data

    /** Opens the report dialog for the comment [commentId]. */
    fun showCommentReportDialog(commentId: Int) {
        ShowCommentReportDialogAction(this, commentId).invoke()
    }

    /** Lists [comments] of the book [bookId]. */
    fun showComments(bookId: Int, comments: List<Any>) {
        // mapNotNull drops any item that is neither comment form.
        this.bookId = bookId
        adapter.setNewData(comments.mapNotNull { it.toRow() })
    }

    /** Loads the book's latest comments again and lists them. */
    fun refresh() {
        // Before showComments has named a book, bookId is still 0, so there is nothing to reload.
        if (bookId <= 0) return
        // On success the whole list is replaced; on an error the user sees a toast with the
        // error's message.
        RepositoryProvider.provideCommentRepository()
            .listLatestComments(bookId, 0, null, 1, null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list -> adapter.setNewData(list.mapNotNull { it.toRow() }) }, { error ->
                CommonUtils.showToast(context, error.message)
            })
            .addTo(disposables)
    }
}

/** A comment as the list shows it, from either form the repositories give; null for anything else. */
private fun Any.toRow(): Comment? = when (this) {
    is Comment -> this
    is com.elritix.data.comment.Comment -> Comment(
        id = id,
        userName = nickname,
        avatar = avatar,
        content = content,
        time = createTime,
        isVip = is_vip == 1,
        replies = listOfNotNull(this.comment?.toRow()),
        voteNum = giveDiggs
    )
    else -> null
}
