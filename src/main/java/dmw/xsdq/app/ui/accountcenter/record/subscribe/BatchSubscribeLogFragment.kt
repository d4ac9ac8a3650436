/*
 * Shows the chapters of one batch subscription as a paged list. onCreate reads the book and batch
 * ids and builds the view model; onViewCreated wires the list and status layout, subscribes to the
 * view model's record subject and sends offset 0. Each offset is fetched one request at a time,
 * and a failed request turns into a failure Result, so the subscription stays alive for retries
 * and later pages. showPage appends each page and picks the status view. The subscription lives
 * with the view, and the view model lives with the fragment.
 */
package dmw.xsdq.app.ui.accountcenter.record.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.binding.RecordListBinding
import app.bookstore.model.BatchSubscribeDetail
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.widget.StatusLayoutHelper
import io.reactivex.disposables.CompositeDisposable
import model.Premium
import schedulers.AppSchedulers

/**
 * The chapters of one batch subscription ("book_id" and "batch_id" arguments), a page at a time:
 * each offset sent to the view model's record subject loads the next page.
 */
class BatchSubscribeLogFragment : Fragment() {
    lateinit var mViewModel: SubscribeRecordViewModel
    val mAdapter = RecordAdapter(R.layout.item_record_detail, 0, ArrayList())
    private var binding: RecordListBinding? = null
    private lateinit var statusHelper: StatusLayoutHelper
    private val disposables = CompositeDisposable()
    private var batchId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bookId = arguments?.getInt("book_id") ?: 0
        batchId = arguments?.getInt("batch_id") ?: 0
        mViewModel = SubscribeRecordViewModel(bookId, PAGE_SIZE, RepositoryProvider.provideAccountRepository())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecordListBinding.bind(inflater.inflate(R.layout.record_frag, container, false))
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = binding!!.recordList
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = mAdapter
        mAdapter.bindToRecyclerView(list)
        mAdapter.setEnableLoadMore(true)
        mAdapter.setOnLoadMoreListener(FragmentLoadMoreListener(this, 0), list)
        statusHelper = StatusLayoutHelper(binding!!.recordStatus)
        statusHelper.setEmptyState(R.drawable.img_list_empty, getString(R.string.state_list_empty))
        // Retry asks again for offset 0. showPage shows the error only while the list is empty, so
        // the retried first page is never appended after existing rows.
        statusHelper.showErrorWithRetry(getString(R.string.state_error)) {
            statusHelper.showLoading()
            mViewModel.recordSubject.onNext(0)
        }
        // Each offset loads one page; a page shorter than PAGE_SIZE is the last one.
        disposables.add(
            mViewModel.recordSubject
                .concatMapSingle { offset ->
                    mViewModel.repo.listBatchSubscribeDetail(offset as Int, mViewModel.pageSize, mViewModel.bookId, batchId)
                        .map { page -> Result.success(page.map(::toDetail)) }
                        .onErrorReturn { Result.failure(it) }
                }
                .observeOn(AppSchedulers.mainThread())
                .subscribe { result -> showPage(result) }
        )
        // The first page is requested only once the subscription above exists, and the status
        // shows loading until showPage runs.
        statusHelper.showLoading()
        mViewModel.recordSubject.onNext(0)
    }

    /**
     * A failure marks load-more as failed and shows the error only if no row has loaded yet.
     * Otherwise the page is appended; with PAGE_SIZE 20, a page of 7 rows ends loading, a page of
     * 20 leaves more to load, and an empty first page shows the empty state.
     */
    private fun showPage(result: Result<List<Any>>) {
        val page = result.getOrNull()
        if (page == null) {
            mAdapter.loadMoreFail()
            if (mAdapter.data.isEmpty()) statusHelper.showError()
            return
        }
        mAdapter.addData(page)
        if (mAdapter.data.isEmpty()) {
            statusHelper.showEmpty()
        } else {
            statusHelper.showContent()
        }
        if (page.size < mViewModel.pageSize) mAdapter.loadMoreEnd(true) else mAdapter.loadMoreComplete()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // clear, unlike dispose, leaves the container usable when the view is created again.
        disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives each view, so it is disposed only with the fragment.
        mViewModel.dispose()
    }

    private companion object {
        /**
         * Rows per request, and also the size below which a page counts as the last one.
         */
        const val PAGE_SIZE = 20

        /** A chapter of the batch as the list shows it. */
        fun toDetail(entry: Any): Any = when (entry) {
            is Premium -> BatchSubscribeDetail(entry.bookId, entry.chapterId, entry.startTime, entry.title)
            else -> entry
        }
    }
}
