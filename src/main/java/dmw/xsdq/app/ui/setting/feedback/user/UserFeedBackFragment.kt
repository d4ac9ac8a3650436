/*
 * Shows the user's feedback list with pull-to-refresh, paging, empty and error states, and a
 * button to submit new feedback. Requests go through mViewModel, and their results come back
 * through feedSubject to the subscription made in onViewCreated. That subscription updates
 * adapter, mStateHelper and the refresh spinner on the main thread. Whether a successful page
 * replaces or extends the list depends only on whether the spinner is showing when the result
 * arrives. The feed subscription and the view model's pending requests are cleared in
 * onDestroyView, just before binding becomes null.
 */
package dmw.xsdq.app.ui.setting.feedback.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.ui.booktopic.booktopiclist.ItemChildClickHandler
import com.evbetor.app.ui.booktopic.booktopiclist.ItemClickRouter
import com.evbetor.app.widget.StatusLayoutHelper
import app.binding.UserFeedBinding
import app.R
import app.ui.search.FeedLoadMoreListener
import domain.EmptyState
import domain.ErrorState
import domain.LoadingState
import domain.SuccessState
import io.reactivex.disposables.CompositeDisposable
import rxview.refreshedActions
import schedulers.AppSchedulers

class UserFeedBackFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the subscription and listeners
     * dereference it with !!.
     */
    private var binding: UserFeedBinding? = null

    /**
     * Assigned in onViewCreated; the feed subscription and the retry click listener both use it.
     */
    lateinit var mStateHelper: StatusLayoutHelper

    /**
     * Set by the submit click and consumed once in onResume to reload the list.
     */
    var needRefresh = false

    val mViewModel by lazy {
        UserFeedBackViewModel(RepositoryProvider.provideUserRepository())
    }

    /**
     * Held by the fragment rather than the view, so its data outlives a destroyed view.
     */
    val adapter = UserFeedBackAdapter()

    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserFeedBinding.bind(
            inflater.inflate(
                R.layout.cqsc_user_feed_back_frag,
                container,
                false
            )
        )
        // Starts loading page 0 before the view is set up; the outcome is delivered through
        // feedSubject.
        mViewModel.requestFeedListList(0)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Stops the spinner while binding is still set. The clears below cut off results that
        // would otherwise reach the nulled binding.
        binding!!.userFeedRefresh.isRefreshing = false
        super.onDestroyView()
        binding = null
        mViewModel.disposables.clear()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Turning the spinner on makes the coming success replace the list instead of appending
        // it. For example, a new 5-item page replaces the 20 rows shown before.
        if (needRefresh) {
            mViewModel.requestFeedListList(0)
            binding!!.userFeedRefresh.isRefreshing = true
            needRefresh = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = mViewModel.feedSubject.hide()
            .observeOn(AppSchedulers.mainThread())
            .subscribe {
                // With the spinner on, a page of 10 replaces the list. With it off, as during load
                // more, the same page is appended, turning 10 rows into 20.
                when (it.status) {
                    SuccessState -> {
                        mStateHelper.showContent()
                        val feedList = it.data
                        if (feedList != null) {
                            if (binding!!.userFeedRefresh.isRefreshing) {
                                adapter.setNewData(feedList)
                            } else {
                                adapter.addData(feedList)
                                adapter.notifyDataSetChanged()
                            }
                        }
                        adapter.loadMoreComplete()
                    }
                    LoadingState -> {
                        // nothing to update while loading
                    }
                    // Empty with no rows means nothing was ever loaded. Empty with rows means
                    // paging ran past the last page, so load more is ended.
                    EmptyState -> {
                        if (adapter.data.isEmpty()) {
                            mStateHelper.showEmpty()
                        } else {
                            mStateHelper.showContent()
                            adapter.loadMoreEnd()
                        }
                    }
                    is ErrorState -> {
                        // The full error page shows only when there is nothing else to show;
                        // otherwise only the load-more footer is marked failed.
                        if (adapter.data.size == 0) {
                            mStateHelper.showError()
                        }
                        adapter.loadMoreFail()
                    }
                }
                // Every result stops the spinner, so the next success that arrives without a
                // refresh is treated as a further page.
                if (binding!!.userFeedRefresh.isRefreshing) {
                    binding!!.userFeedRefresh.isRefreshing = false
                }
            }
        disposables.add(list)

        binding!!.toolbarTitle.text = getString(R.string.use_feed_toobar_title)
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding!!.toolbar.setNavigationOnClickListener(UserFeedBackClickListener(this, 0))

        binding!!.userFeedList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.userFeedList.adapter = adapter

        binding!!.userFeedRefresh.refreshedActions()
            .doOnNext {
                mViewModel.requestFeedListList(0)
            }
            .subscribe()

        binding!!.userFeedRefresh.setScollUpChild(binding!!.userFeedList)

        // Configures the empty view and gives the error view a type-1 listener, so retry shows
        // loading and reloads page 0.
        mStateHelper = StatusLayoutHelper(binding!!.userFeedStatus).apply {
            setEmptyState(R.drawable.ic_empty_feedback, getString(R.string.feed_back_empty))
            showErrorWithRetry(
                getString(R.string.state_error),
                UserFeedBackClickListener(this@UserFeedBackFragment, 1)
            )
        }
        adapter.setOnLoadMoreListener(
            FeedLoadMoreListener(
                this,
                1
            ), binding!!.userFeedList
        )
        binding!!.userFeedList.j(ItemClickRouter(this@UserFeedBackFragment, 17))
        binding!!.userFeedList.j(ItemChildClickHandler(this@UserFeedBackFragment, 4))

        // Type 2 falls into the listener's default branch, which sets needRefresh and opens the
        // submit page.
        binding!!.feedBackSubmit.setOnClickListener(UserFeedBackClickListener(this, 2))
    }
}
