/*
 * Shows a book's chapter subscription records in a paged list with loading, empty and error
 * states. onAttach builds the view model and asks for the first page. onViewCreated wires the
 * adapter, status layout, retry and load-more listeners, and subscribes to the view model's
 * chapter and expense streams, and onEvent turns each delivered state into adapter and status
 * changes. The listeners read and write bookId, adapter, mViewModel and mStateHelper on this
 * fragment directly. Views and subscriptions are released in onDestroyView, while the adapter is
 * kept for the life of the fragment.
 */
package dmw.xsdq.app.ui.accountcenter.record.subscribe

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.R
import app.binding.RecordListBinding
import dmw.xsdq.app.ui.accountcenter.record.RecordViewModel

import com.google.common.base.l_2
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.ui.booktopic.booktopiclist.ItemClickRouter
import com.evbetor.app.widget.StatusLayoutHelper
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.b_2 as Functions
import schedulers.AppSchedulers

class ChapterSubscribeFragment : Fragment() {
    /**
     * Null between onDestroyView and the next onCreateView; every !! use below assumes the view
     * exists.
     */
    var binding: RecordListBinding? = null
    lateinit var mViewModel: RecordViewModel
    /**
     * Stays 0 when no bookId argument is given; the load-more listener sends it with every page
     * request.
     */
    var bookId = 0
    val disposables = CompositeDisposable()
    /**
     * Set only in onViewCreated, so an onEvent call or a retry click before that throws on access.
     */
    lateinit var mStateHelper: StatusLayoutHelper
    val adapter: ChapterSubscribeAdapter = ChapterSubscribeAdapter()
    /**
     * Success replaces the list, MoreResult appends a page, and the empty and error results end
     * paging before switching the status layout.
     */
    fun onEvent(state: SubscribeState) {
        when (state) {
            is Success -> {
                adapter.setNewData(state.data)
                // Turns load-more off when the items do not fill the screen, so a short first page
                // does not trigger a request for a next one.
                adapter.disableLoadMoreIfNotFullPage()
                mStateHelper.showContent()
            }
            is MoreResult -> {
                adapter.addData(state.data)
                adapter.disableLoadMoreIfNotFullPage()
                // Resets the load-more footer so the next scroll to the end can request another
                // page.
                adapter.loadMoreComplete()
            }
            EmptyResult -> {
                adapter.loadMoreEnd(true)
                mStateHelper.showEmpty()
            }
            ErrorResult -> {
                adapter.loadMoreEnd(true)
                mStateHelper.showError()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mViewModel = RecordViewModel(RepositoryProvider.provideAccountRepository())
        // With no bookId argument nothing is requested; a value that is not a number makes toInt
        // throw NumberFormatException.
        arguments?.getString("bookId")?.let {
            bookId = it.toInt()
            // Offset 0 asks for the first page; later pages use the adapter's item count as the
            // offset.
            mViewModel.requestChapterSubscribeData(0, bookId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecordListBinding.bind(inflater.inflate(R.layout.record_frag, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // clear, unlike dispose, leaves the container usable for the subscriptions added when the
        // view is created again.
        disposables.clear()
        mViewModel.dispose()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(context)
        binding!!.recordList.layoutManager = layoutManager
        binding!!.recordList.adapter = adapter
        adapter.bindToRecyclerView(binding!!.recordList)
        adapter.disableLoadMoreIfNotFullPage()
        adapter.setEnableLoadMore(true)
        mStateHelper = StatusLayoutHelper(binding!!.recordStatus)
        mStateHelper.setEmptyState(R.drawable.img_list_empty, getString(R.string.state_list_empty))
        // Listener type 0 makes a retry re-read bookId and request again from offset 0.
        mStateHelper.showErrorWithRetry(getString(R.string.state_error),FragmentClickListener(this,0))
        // Type 1 routes each load-more request to this fragment's branch, with the current item
        // count as the offset.
        adapter.setOnLoadMoreListener(
            FragmentLoadMoreListener(
                this,
                1
            ), binding!!.recordList
        )

        binding!!.recordList.j(ItemClickRouter(this, 1))
        // Chapter and expense results both feed onEvent. They are observed on the main thread
        // because onEvent updates views.
        disposables.add(
            l_2.j(
                mViewModel.chapterSubscribeSubject,
                mViewModel.chapterSubscribeSubject,
                "hide(...)"
            )
                .observeOn(AppSchedulers.mainThread())
                .subscribe(FunctionWrapper(4, { onEvent(it as SubscribeState) }), Functions.e, Functions.d)
        )
                disposables.add(
            l_2.j(
                mViewModel.expenseSubject,
                mViewModel.expenseSubject,
                "hide(...)"
            )
                .observeOn(AppSchedulers.mainThread())
                .subscribe(FunctionWrapper(5, { onEvent(it as SubscribeState) }), Functions.e, Functions.d)
        )
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
