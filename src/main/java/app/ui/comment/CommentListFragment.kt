/*
 * Shows pages of a book's comments, taken from loadSubject when the type argument is 0 and from
 * likeSubject otherwise. onViewCreated asks the view model for page 0 and subscribes on the main
 * thread to that list subject and to the refresh, vote-result and report-result subjects. It then
 * wires the adapter to pull-to-refresh and paging listeners. Each list emission goes through
 * setupCommentList, which switches the status layout and replaces or appends rows.
 */
package app.ui.comment

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CommentListBinding
import com.facebook.internal.o0_2
import com.evbetor.app.util.AppUtil
import com.evbetor.app.widget.StatusLayoutHelper
import util.ErrorMessageHelper.getErrorMessage
import app.R
import app.ui.bookdetail.comment.ReportCommentViewModel
import app.ui.bookdetail.comment.CommentViewModelFactory as ReportCommentViewModelFactory
import app.ui.bookdetail.comment.TaggedFunctionHolder
import domain.ComponentResource
import domain.ErrorState
import domain.LoadingState
import domain.SuccessState
import io.reactivex.disposables.CompositeDisposable
import helpers.ViewModelLoader as TaggedHolder
import comment.model.CommentInfo
import model.ReportResult
import schedulers.AppSchedulers

class CommentListFragment : Fragment() {
    private var binding: CommentListBinding? = null
    private lateinit var mStateHelper: StatusLayoutHelper
    internal val adapter = CommentListAdapter()

    /**
     * Chooses the list subject in onViewCreated: 0 listens to loadSubject and any other value to
     * likeSubject. It is also sent with the page request.
     */
    internal var commentType: Int = 0

    /**
     * The lazy mViewModel factory reads this only on first access, so onAttach must set it before
     * then; it stays -1 when no argument is given.
     */
    var bookId: Int = -1

    /**
     * Built lazily with the activity as owner, so a value left in its subjects can outlast this
     * fragment's view.
     */
    internal val mViewModel: CommentListViewModel by lazy {
        TaggedHolder(
                requireActivity(),
                CommentViewModelFactory(bookId, 0)
        ).createViewModel(CommentListViewModel::class.java)
    }

    /** The list's view model, as the click and paging listeners name it. */
    internal val viewModel: CommentListViewModel
        get() = mViewModel

    /**
     * Owned by this fragment, not the activity; CommentReportAction sends reports through it, and
     * onViewCreated shows their results.
     */
    internal val mReportBookViewModel: ReportCommentViewModel by lazy {
        TaggedHolder(
                this,
                ReportCommentViewModelFactory(0)
        ).createViewModel(ReportCommentViewModel::class.java)
    }

    /**
     * Holds every subscription made in onViewCreated; onDestroyView clears it without disposing
     * it, so the same container can take the next view's subscriptions.
     */
    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val args = arguments
        if (args != null) {
            commentType = args.getInt("type", 0)
            bookId = args.getInt("bookId", -1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CommentListBinding.bind(inflater.inflate(R.layout.comment_list_frag, container,
                false))

        return binding!!.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null

        // Clearing after binding is nulled stops any later emission from reaching callbacks that
        // dereference binding with !!.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page an earlier view left in the activity's view model is not shown again: the
        // first page is asked for anew.
        val cached = (if (commentType == 0) mViewModel.loadSubject else mViewModel.likeSubject).value
        // The filter below compares by reference, so only that exact held object is dropped; any
        // new emission, even an equal one, passes.
        mViewModel.requestCommentList(0, commentType)

        if (commentType == 0) {
            disposables.add(mViewModel.
                    loadSubject.
                    hide().
                    filter { it !== cached }.
                    observeOn(AppSchedulers.mainThread()).
                    subscribe(TaggedFunctionHolder(15, {
                        setupCommentList(it as ComponentResource<List<CommentInfo>>)
                    })))
        } else {
            disposables.add(mViewModel.
                    likeSubject.
                    hide().
                    filter { it !== cached }.
                    observeOn(AppSchedulers.mainThread()).
                    subscribe(TaggedFunctionHolder(16, {
                        setupCommentList(it as ComponentResource<List<CommentInfo>>)
                    })))
        }

        disposables.add(
                mViewModel.
                        refreshSubject.
                        hide().
                        observeOn(AppSchedulers.mainThread()).
                        subscribe(TaggedFunctionHolder(17, {
                            // Every refresh event sets RESULT_OK with comment_need_refresh set to
                            // true on the hosting activity.
                            val resultIntent = Intent()
                            resultIntent.putExtra("comment_need_refresh", true)
                            requireActivity().setResult(RESULT_OK, resultIntent)
                        })))

        // The work runs in doOnNext, so the final subscribe takes no consumer.
        disposables.add(
            mViewModel.
                    reportSubject.
                    hide().
                    observeOn(AppSchedulers.mainThread()).
                    doOnNext(TaggedFunctionHolder(18, {
                        // The resource's data holds the voted comment id; when it is null no row
                        // matches, but the list is still redrawn.
                        val commentId = (it as ComponentResource<*>).data as Int?
                        val nstate = it.state
                        if (nstate is SuccessState) {
                            // mark the voted comment locally
                            for (data1 in adapter.data) {
                                if (commentId != null && data1.commentId == commentId) {
                                    // Rows are updated in place: a row with voteNum 4 and isVote 0
                                    // becomes voteNum 5 and isVote 1 without reloading the page.
                                    data1.isVote = 1
                                    data1.voteNum = data1.voteNum + 1
                                }
                            }
                            adapter.notifyDataSetChanged()
                        } else if (nstate is ErrorState) {
                            val msg = nstate.message
                            val code = nstate.code
                            AppUtil.showToast(getContext(), getErrorMessage(requireContext(), msg, code))
                        }
                    })).
                    subscribe())

            disposables.add(
            mReportBookViewModel.
                    resultSubject.
                    hide().
                    observeOn(AppSchedulers.mainThread()).
                    subscribe(TaggedFunctionHolder(19, {
                        val nstate = (it as ComponentResource<ReportResult>).state
                        if (nstate is SuccessState) {
                            AppUtil.showToast(requireContext(), it.data?.message)
                        } else if (nstate is ErrorState) {
                            val msg = nstate.message
                            val code = nstate.code
                            AppUtil.showToast(getContext(), getErrorMessage(requireContext(), msg, code))
                        }
                    })))

        // Rows from an earlier view are dropped so the page-0 result starts from empty, which the
        // itemCount check in setupCommentList relies on.
        adapter.data.clear()
        binding!!.refresh.setScollUpChild(binding!!.commentListView)

        binding!!.refresh.setOnRefreshListener(CommentPagingListener(this))
        binding!!.commentListView.adapter = adapter
        binding!!.commentListView.layoutManager = LinearLayoutManager(context)
        binding!!.commentListView.addOnItemTouchListener(CommentItemClickListener(this))
        adapter.setOnLoadMoreListener(CommentPagingListener(this), binding!!.commentListView)

        val helper = StatusLayoutHelper(binding!!.commentListStatus)
        helper.setEmptyState(R.drawable.img_list_empty, getString(R.string.state_list_empty))
        helper.showErrorWithRetry(getString(R.string.state_error), o0_2(this, 15))
        this.mStateHelper = helper
    }

    /** Opens the report dialog; the reason picked there is reported for [commentId]. */
    fun showCommentReportDialog(commentId: Int) {
        CommentReportAction(this, commentId).invoke()
    }

    /**
     * On success, a non-empty list shows content and either replaces the rows on pull-to-refresh
     * or appends them on paging. An empty list shows the empty state if the adapter has no rows
     * and otherwise ends paging; null data also ends paging. Success and error both stop the
     * refresh spinner, and error also shows a toast and marks the page load failed. Loading only
     * shows the loading state.
     */
    private fun setupCommentList(res: ComponentResource<List<CommentInfo>>) {
        val dataResult = res.data
        val stateResult = res.state
        if (stateResult is SuccessState) {
            val handled = dataResult?.let { it ->
                adapter.loadMoreComplete()
                if (it.isEmpty()) {
                    if (adapter.itemCount == 0) {
                        mStateHelper.showEmpty()
                    } else {
                        adapter.loadMoreEnd()
                    }
                } else {
                    mStateHelper.showContent()
                    // a pull-to-refresh replaces the list, paging appends to it
                    if (binding!!.refresh.isRefreshRequest) {
                        adapter.setNewData(it)
                    } else {
                        adapter.addData(it)
                    }
                }
                // Returning Unit keeps handled non-null whenever data is non-null, so the check
                // below catches only null data.
                Unit
            }
            if (handled == null) {
                adapter.loadMoreEnd()
            }
            binding!!.refresh.isRefreshing = false
        } else if (stateResult is ErrorState) {
            val code = stateResult.code
            AppUtil.showToast(context, getErrorMessage(requireContext(), stateResult.message, code))
            // Marks the page load as failed rather than ended, so paging is not closed.
            adapter.loadMoreFail()
            binding!!.refresh.isRefreshing = false
        } else if (stateResult is LoadingState) {
            mStateHelper.showLoading()
        }
    }
}
