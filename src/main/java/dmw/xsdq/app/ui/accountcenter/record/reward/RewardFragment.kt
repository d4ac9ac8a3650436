/*
 * Shows the paged reward history inside a status layout with loading, content, empty and error
 * views. The first page is requested at offset 0 on attach. Once the view exists, records from
 * rewardSubject are appended to a RewardAdapter, and states from expenseSubject drive both the
 * status layout and the load-more footer. Later pages, whether from scrolling or retry, start at
 * the count of non-header records shown. The other overrides forward lifecycle changes to
 * FragmentTrackHelper.
 */
package dmw.xsdq.app.ui.accountcenter.record.reward

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbetor.app.common.config.PageState
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.widget.StatusLayoutHelper
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.binding.RecordListBinding
import app.R
import dmw.xsdq.app.ui.accountcenter.record.RecordViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.b_2 as Functions
import schedulers.AppSchedulers
import sf.d

class RewardFragment() : androidx.fragment.app.Fragment() {
    lateinit var mViewModel: RecordViewModel
    private lateinit var mStateHelper: StatusLayoutHelper
    private val disposables = CompositeDisposable()
    private var binding: RecordListBinding? = null
    val adapter = RewardAdapter()

    /** The screen's view model, for the load-more listener. */
    fun getViewModel() = mViewModel
    public override fun onAttach(entrance: Context) {
        super.onAttach(entrance)
        // The view model is created here, so the first request is issued before any view or
        // subscription exists.
        mViewModel = RecordViewModel(RepositoryProvider.provideAccountRepository())
        mViewModel.requestRewardData(0)
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecordListBinding.bind(inflater.inflate(R.layout.record_frag, container, false))
        return binding!!.root
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the disposables ends both subscriptions made in onViewCreated, and the view
        // model is disposed with them.
        binding = null
        disposables.clear()
        mViewModel.dispose()
    }

    @SensorsDataInstrumented
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.recordList.layoutManager = LinearLayoutManager(context)
        binding.recordList.adapter = adapter
        adapter.bindToRecyclerView(binding.recordList)
        adapter.disableLoadMoreIfNotFullPage()
        adapter.setEnableLoadMore(true)
        adapter.setOnLoadMoreListener({
            // The offset leaves out headers: with 20 records under 2 headers, the next request
            // starts at 20.
            mViewModel.requestRewardData(adapter.nonHeaderRecords.size)
        }, binding.recordList)
        // Each list passed to the first lambda is added after the rows already shown, so pages
        // accumulate rather than replace each other.
        disposables.add(mViewModel.rewardSubject.hide().d(AppSchedulers.mainThread()).g({ adapter.addData(it) }, Functions.e, Functions.d))
        disposables.add(mViewModel.expenseSubject.hide().d(AppSchedulers.mainThread()).g({ status ->
            if (status != null) {
                // Every non-null status first stops the load-more spinner, so neither a finished
                // page nor a failed one leaves it running.
                adapter.loadMoreComplete()
                when (status) {
                    PageState.LOADING -> mStateHelper.showLoading()
                    PageState.COMPLETE -> mStateHelper.showContent()
                    // An empty page with nothing shown means there are no records at all; after
                    // earlier pages it marks the end, and loadMoreEnd stops further load-more
                    // calls.
                    PageState.EMPTY -> if (adapter.itemCount == 0) {
                        mStateHelper.showEmpty()
                    } else {
                        adapter.loadMoreEnd()
                    }
                    PageState.ERROR -> mStateHelper.showError()
                    else -> {}
                }
            }
        }, Functions.e, Functions.d))
        // The empty and error views are configured once here, and the error view carries the retry
        // action.
        binding.recordStatus.let { statusLayout ->
            mStateHelper = StatusLayoutHelper(statusLayout).apply {
                val empty = getString(R.string.state_list_empty)
                setEmptyState(R.drawable.img_list_empty, empty)
                val message = getString(R.string.state_error)
                // Retry resumes from the count of records already shown, as load-more does.
                showErrorWithRetry(message) { mViewModel.requestRewardData(adapter.nonHeaderRecords.size) }
            }
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    public override fun onHiddenChanged(hidden: Boolean) {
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
    override fun setUserVisibleHint(paramBoolean: Boolean) {
        super.setUserVisibleHint(paramBoolean)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, paramBoolean)
    }
}
