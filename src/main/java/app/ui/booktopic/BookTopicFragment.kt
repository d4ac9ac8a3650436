/*
 * Shows book topics as a paged list. onViewCreated wires the toolbar, list, pull-to-refresh and
 * load-more, then calls load(1) for the first page. Each load subscribes to the repository's page
 * request and turns a failure into a ResultError through BookTopicErrorHandler. On the main thread
 * it then replaces or appends the adapter's rows and advances page. Every subscription goes into
 * disposables, which onDestroyView clears before it drops the binding.
 */
package app.ui.booktopic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.binding.TopicListBinding
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.ui.booktopic.booktopiclist.ItemClickRouter
import com.evbetor.app.ui.booktopic.booktopiclist.SpacingItemDecoration
import com.evbetor.app.util.AppUtil
import app.bookstore.model.BookTopic
import app.ui.booktopic.booktopiclist.ResultError
import io.reactivex.functions.Function
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import util.ErrorMessageHelper.getErrorMessage

/**
 * The book topics (collections), page by page; a tap on one opens its book list
 * (TopicListActivity, through [ItemClickRouter] kind 6).
 */
class BookTopicFragment : Fragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView, which is why the result
     * callback reaches it with safe calls.
     */
    private var binding: TopicListBinding? = null

    /** The topic rows; their item ids are the topic ids. */
    val adapter = BookTopicAdapter()

    private val repository by lazy { RepositoryProvider.provideRecommendRepository() }
    /**
     * This holds every page request. onDestroyView clears it, so results stop reaching a view that
     * is gone.
     */
    private val disposables = CompositeDisposable()

    /** The next page to ask for. */
    private var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        TopicListBinding.bind(inflater.inflate(R.layout.topic_frag, container, false)).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            toolbar.title = getString(R.string.book_topic_detail_title)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            topicList.layoutManager = LinearLayoutManager(requireContext())
            topicList.adapter = adapter
            topicList.addOnItemTouchListener(ItemClickRouter(this@BookTopicFragment, 6))
            topicList.addItemDecoration(SpacingItemDecoration(0))
            // A pull always reloads page 1, and load replaces the list for that page rather than
            // appending to it.
            topicRefresh.setOnRefreshListener { load(1) }
            // Load-more asks for page, which only a successful load advances. After a failure the
            // same page is asked for again.
            adapter.setOnLoadMoreListener({ load(page) }, topicList)
        }
        // The spinner is turned on by hand for the first load. Every result, success or failure,
        // turns it off.
        binding!!.topicRefresh.isRefreshing = true
        load(1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        binding = null
    }

    /**
     * Loads the page [index]: the first page replaces the list, later ones are appended; a failure
     * becomes its error state ([BookTopicErrorHandler]), told by a toast.
     */
    private fun load(index: Int) {
        disposables.add(
            repository.getBookTopicList(index)
                .map<Any> { it }
                .onErrorReturn(BookTopicErrorHandler() as Function<Throwable, Any>)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    binding?.topicRefresh?.isRefreshing = false
                    // On failure the load-more footer shows its failed state and page stays as it
                    // was.
                    if (result is ResultError) {
                        adapter.loadMoreFail()
                        AppUtil.showToast(context, getErrorMessage(requireContext(), result.message, result.code))
                        return@subscribe
                    }
                    val topics = result as List<BookTopic>
                    if (index == 1) adapter.setNewData(topics) else adapter.addData(topics)
                    // For example, after page 1 succeeds page becomes 2, so the next load-more
                    // appends page 2.
                    page = index + 1
                    // An empty page ends load-more, so the footer stops asking for further pages.
                    if (topics.isEmpty()) adapter.loadMoreEnd() else adapter.loadMoreComplete()
                }
        )
    }
}
