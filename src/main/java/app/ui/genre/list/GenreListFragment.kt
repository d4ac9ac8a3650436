/*
 * Shows a paged, pull-to-refresh list of books for one genre. onAttach reads the arguments that
 * build the lazy view model. onViewCreated subscribes to the model's pageSubject and turns each
 * loading, success or error state into status layout changes, adapter paging calls and the refresh
 * spinner. Swipe refresh and load-more go through RefreshLoadListener, while back and retry go
 * through ActionClickListener; both reach into mViewModel and mStateHelper. onDestroyView drops
 * the binding, resets the view model and clears the subscriptions.
 */
package app.ui.genre.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.ui.booktopic.booktopiclist.ItemClickRouter
import com.evbetor.app.ui.booktopic.booktopiclist.SpacingItemDecoration
import com.evbetor.app.util.AppUtil
import com.evbetor.app.widget.StatusLayoutHelper
import app.binding.GenreListBinding as GenreListFragBinding
import app.BasePageFragment
import app.R
import app.bookstore.model.SearchPage
import entity.SearchBook
import app.ui.bookstore.storemore.StoreMoreScrollListener
import domain.ErrorState
import domain.LoadingState
import domain.SuccessState
import io.reactivex.disposables.CompositeDisposable
import util.ErrorMessageHelper.getErrorMessage
import rxview.clicks
import schedulers.AppSchedulers

class GenreListFragment : BasePageFragment() {
    var binding: GenreListFragBinding? = null
    /**
     * These are set only when arguments exist; without arguments, the first read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mType: String
    private lateinit var mTitle: String
    private lateinit var mClassId: String
    lateinit var mStateHelper: StatusLayoutHelper

    internal val adapter = GenreListAdapter()

    /**
     * Reset to 0 when the back-to-top button jumps to the first item.
     */
    var scrollOffset = 0
    private var section: String? = null
    /**
     * Created on first use, which comes in onViewCreated after onAttach has filled mClassId and
     * mType. A missing section gives null, and a non-numeric section makes toInt() throw.
     */
    val mViewModel: GenreListViewModel by lazy {
        GenreListViewModel(RepositoryProvider.provideRecommendRepository(), mClassId, mType, section?.toInt())
    }
    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // "0" applies only when the key is absent; an empty string passed by the activity
            // stays empty.
            mType = it.getString("class_type", "0")
            mTitle = it.getString("class_name", "")
            mClassId = it.getString("class_id", "")
            section = it.getString("section")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GenreListFragBinding.bind(inflater.inflate(R.layout.genre_list_frag, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // clear() disposes the page and click subscriptions, whose callbacks dereference
        // binding!!. Unlike dispose(), it leaves the composite reusable when a new view is
        // created.
        mViewModel.reset()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.refresh()
        disposables.add(mViewModel.pageSubject.hide().observeOn(AppSchedulers.main()).subscribe {
            val state = it.state
            // The payload must be a SearchPage or null; any other type throws on this cast.
            val data = it.data as SearchPage?

            if (state !is LoadingState) binding!!.genreListRefresh.apply { isRefreshing = false }
            when (state) {
                SuccessState -> {
                    mStateHelper.showContent()

                    // The adapter is loading only while a load-more is pending. In that case the
                    // page is appended; a refresh or first load replaces the list instead.
                    if (adapter.isLoading) {
                        (data?.data as List<SearchBook>?)?.let { adapter.addData(it) }
                    } else {
                        adapter.setNewData(data?.data as List<SearchBook>?)
                    }
                    // -1 marks the last page
                    if (data?.nextPage == -1) {
                        // loadMoreEnd stops further load-more requests, while loadMoreComplete
                        // lets scrolling trigger the next page.
                        adapter.loadMoreEnd()
                    } else {
                        adapter.loadMoreComplete()
                    }
                }
                is ErrorState -> {
                    // show error tip or Toast tip
                    val message = getErrorMessage(requireContext(), state.desc, state.code)
                    AppUtil.showToast(context, message)
                    // With no rows, the full-screen error with retry is shown. Otherwise the rows
                    // stay, and only the load-more footer reports the failure.
                    if (adapter.data.isEmpty()) {
                        mStateHelper.showError()
                    } else {
                        adapter.loadMoreFail()
                    }
                    binding!!.genreListRefresh.apply { isRefreshing = false }
                }
                LoadingState -> {
                    mStateHelper.showLoading()
                }
            }
        })
        disposables.add(binding!!.imgToTop.clicks()
                .observeOn(AppSchedulers.main())
                .subscribe {
                    binding!!.genreListView.scrollToPosition(0)
                    binding!!.imgToTop.visibility = View.GONE
                    scrollOffset = 0
                })
        // An empty title leaves the toolbar's default title.
        if (mTitle.isNotEmpty()) {
            binding!!.toolbar.title = mTitle
        }
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding!!.toolbar.setNavigationOnClickListener(ActionClickListener(this, MODE_BACK))

        adapter.setNewData(ArrayList())

        binding!!.genreListRefresh.setScollUpChild(binding!!.genreListView)
        binding!!.genreListRefresh.setOnRefreshListener(RefreshLoadListener(this))

        binding!!.genreListView.adapter = adapter
        binding!!.genreListView.layoutManager = LinearLayoutManager(context)
        binding!!.genreListView.addItemDecoration(SpacingItemDecoration(5))
        binding!!.genreListView.addOnItemTouchListener(ItemClickRouter(this, 10))
        // Load-more is tied to this RecyclerView and calls requestGenreList through
        // RefreshLoadListener.
        adapter.setOnLoadMoreListener(RefreshLoadListener(this), binding!!.genreListView)

        // The page subscriber and the retry listener both use mStateHelper, so it must be set
        // before either of them runs.
        mStateHelper = StatusLayoutHelper(binding!!.genreListStatus).apply {
            setEmptyState(R.drawable.img_list_empty, getString(R.string.state_list_empty))
            // Retry shows loading, resets the view model and refreshes it.
            showErrorWithRetry(getString(R.string.state_error), ActionClickListener(this@GenreListFragment, MODE_RETRY))
        }

        binding!!.genreListView.addOnScrollListener(StoreMoreScrollListener(
            this,
            requireContext().resources.displayMetrics,
            1
        ))
    }

    override fun getPageName(): String {
        // For example, class id 42 gives "genre-42"; an empty id gives "genre-".
        return "genre-$mClassId"
    }
}
