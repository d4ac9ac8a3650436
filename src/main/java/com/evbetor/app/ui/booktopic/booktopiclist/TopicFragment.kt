/*
 * Shows one book topic: a header with the topic's title, counts and date, and the topic's books in
 * a list with pull-to-refresh. A reload is requested by pushing 0 onto the view model's topic
 * subject. The fragment renders whatever the state subject emits: loading, success, empty or
 * error. A separate event subject reports a book index whose row is then marked subscribed.
 * Subscriptions are made in onCreateView and cleared in onDestroyView, so each new view gets fresh
 * ones.
 */
package com.evbetor.app.ui.booktopic.booktopiclist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.credentials.v_2
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil
import app.binding.TopicListBinding
import app.R
import app.ui.booktopic.booktopiclist.ResultError
import app.ui.booktopic.booktopiclist.ResultSuccess
import app.ui.booktopic.booktopiclist.TopicAdapter
import app.ui.booktopic.booktopiclist.TopicListStatus
import app.ui.booktopic.booktopiclist.TopicViewModel
import app.view.LoadingDialog
import io.reactivex.disposables.CompositeDisposable
import app.bookstore.model.BookTopic
import app.bookstore.model.TopicBook
import schedulers.AppSchedulers

class TopicFragment : Fragment() {
    private var binding: TopicListBinding? = null
    /**
     * Read from the arguments in onAttach; it stays 0 when no argument is set.
     */
    private var topicId: Int = 0
    internal val adapter by lazy { TopicAdapter() }
    /**
     * Lazy, so the topic id is captured on first access; onAttach must therefore read the
     * arguments before touching it.
     */
    private val viewModel by lazy {
        TopicViewModel(
            topicId,
            RepositoryProvider.provideBookshelfRepository(),
            RepositoryProvider.provideRecommendRepository()
        )
    }
    private val disposables by lazy { CompositeDisposable() }
    /**
     * Assigned in onViewCreated; reading it earlier throws, and the event handler dismisses it.
     */
    internal lateinit var mLoadingDialog: LoadingDialog

    /** The screen's view model, for the refresh listener that reloads the topic. */
    @JvmName("topicViewModel") // the private property's getter takes getViewModel
    fun getViewModel() = viewModel

    /** The same view model, as the row click handler names it. */
    val presenter: TopicViewModel
        get() = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let { args ->
            topicId = args.getInt(ARG_ID, 0)
        }
        // Requests the first load; this is also the view model's first access, made after topicId
        // is set.
        viewModel.topicSubject.onNext(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        ensureSubscribe()
        return TopicListBinding.bind(inflater.inflate(R.layout.topic_frag, container, false)).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clear()
        // clear, unlike dispose, leaves the container usable, so the next onCreateView can add new
        // subscriptions.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        v_2.k(requireActivity().window, true)
        binding!!.run {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
            // Back navigation finishes the whole activity, not just this fragment.
            toolbar.setNavigationOnClickListener { requireActivity().finish() }
            mLoadingDialog = LoadingDialog(requireContext())
            topicList.layoutManager = LinearLayoutManager(requireContext())
            // The empty view stays off until an empty or error state sets one.
            adapter.isUseEmpty(false)
            topicList.adapter = adapter
            adapter.setEnableLoadMore(false)
            // Pull-to-refresh repeats the initial request.
            topicRefresh.setOnRefreshListener { viewModel.topicSubject.onNext(0) }
            topicList.j(ItemClickRouter(this@TopicFragment, 0))
            topicList.j(ItemChildClickHandler(this@TopicFragment, 0))
            topicList.i(SpacingItemDecoration(0))
        }
    }

    /**
     * Both streams are observed on the main thread and added to disposables, so onDestroyView
     * cancels them.
     */
    private fun ensureSubscribe() {
        val disposable = viewModel.stateSubject.hide()
            .observeOn(AppSchedulers.mainThread())
            .doOnNext {
                when (it) {
                    is ResultSuccess -> {
                        val item = it.item
                        val bookTopic = item.bookTopic
                        if (bookTopic != null) {
                            binding!!.toolbar.title = bookTopic.title
                            // The header is inflated only once; later successes rebind the
                            // existing view instead of stacking another.
                            if (adapter.headerLayoutCount == 0) {
                                val header = LayoutInflater.from(requireContext()).inflate(
                                    R.layout.book_topic_item_header,
                                    binding!!.topicList,
                                    false
                                )
                                bindHeader(header, bookTopic)
                                adapter.addHeaderView(header)
                            } else {
                                val header = adapter.headerLayout.getChildAt(0)
                                bindHeader(header, bookTopic)
                            }
                        }
                        // While the adapter is loading more, results are appended; otherwise they
                        // replace the list and stop the refresh spinner.
                        val isLoadMore = adapter.isLoading
                        val items = item.bookList
                        if (isLoadMore) {
                            adapter.addData(items)
                        } else {
                            adapter.setNewData(items)
                            binding!!.run {
                                topicRefresh.isRefreshing = false
                            }
                        }
                        // An empty page tells the adapter there is nothing more to load.
                        if (items.isEmpty()) {
                            adapter.loadMoreEnd()
                        } else {
                            adapter.loadMoreComplete()
                        }
                    }
                    TopicListStatus.LOADING -> {
                        // Loading only shows the refresh spinner, and the list keeps its rows.
                        binding!!.topicRefresh.isRefreshing = true
                    }
                    TopicListStatus.EMPTY -> {
                        binding!!.run {
                            topicRefresh.isRefreshing = false
                            adapter.isUseEmpty(true)
                            adapter.setEmptyView(R.layout.layout_empty_common, topicList)
                        }
                    }
                    is ResultError -> {
                        // A failed load-more only marks the load-more as failed and keeps the
                        // rows; otherwise the whole list shows the error layout.
                        if (adapter.isLoading) {
                            adapter.loadMoreFail()
                        } else {
                            binding!!.run {
                                topicRefresh.isRefreshing = false
                                adapter.isUseEmpty(true)
                                adapter.setEmptyView(R.layout.layout_error_common, topicList)
                            }
                        }
                    }
                }
            }
            .subscribe()
        disposables.add(disposable)
        val addShelf = viewModel.eventSubject.hide()
            .observeOn(AppSchedulers.mainThread())
            .doOnNext {
                mLoadingDialog.dismiss()
                // The event value indexes the adapter data, which excludes headers, while
                // notifyItemChanged takes a list position: with one header, index 2 updates
                // position 3.
                val position = if (adapter.headerLayoutCount > 0) {
                    it + adapter.headerLayoutCount
                } else {
                    it
                }
                val book = adapter.data[it] as TopicBook
                book.subscribed = true
                adapter.notifyItemChanged(position)
            }
            .doOnError {
                mLoadingDialog.dismiss()
            }
            .subscribe()
        disposables.add(addShelf)
    }

    /**
     * Fills the header's four text views from the topic. It is used both when the header is first
     * inflated and when it is rebound.
     */
    private fun bindHeader(header: View, bookTopic: BookTopic) {
        header.run {
            val tvTitle = findViewById<TextView>(R.id.book_topic_header_item_title)
            val tvBookNum = findViewById<TextView>(R.id.book_topic_header_item_book_num)
            val tvReadNum = findViewById<TextView>(R.id.book_topic_header_item_read_num)
            val tvSubContent = findViewById<TextView>(R.id.book_topic_header_item_sub_content)

            tvTitle.text = bookTopic.title
            // The format string takes the book count and the creation date; createTime is in
            // seconds, so it is multiplied by 1000 to get milliseconds.
            tvBookNum.text = String.format(
                requireContext().getString(R.string.book_topic_header_book_num),
                bookTopic.bookCount,
                AppUtil.formatDate(bookTopic.createTime * 1000L, "yyyy-MM-dd")
            )
            tvReadNum.text = String.format(
                requireContext().getString(R.string.book_topic_header_read_num),
                AppUtil.formatNumber(bookTopic.readCount)
            )
            tvSubContent.text = bookTopic.subContent
        }
    }

    companion object {
        private const val ARG_ID = "id"
    }
}
