/*
 * Shows a paged list of acts, where each page request carries a string offset and each result
 * carries the next offset. In onAttach the view model is built and its offsetSubject is wired so
 * that every offset loads one page into actsSubject, and the first page is requested.
 * onViewCreated then sets up the adapter, load-more, status views and pull-to-refresh, and renders
 * actsSubject on the main thread. Refresh, retry and an OK result for request 100 all reset the
 * list the same way: they clear the adapter and then ask for offset "0".
 */
package app.ui.actcenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.ui.booktopic.booktopiclist.ItemClickRouter
import com.evbetor.app.ui.booktopic.booktopiclist.SpacingItemDecoration
import com.evbetor.app.widget.StatusLayoutHelper
import app.binding.ActCenterListBinding
import app.BaseBindingFragment
import app.R
import app.ui.Refreshable
import events.RefreshObservables
import io.reactivex.disposables.CompositeDisposable
import java.util.Collections
import schedulers.AppSchedulers

class ActCenterFragment : BaseBindingFragment<ActCenterListBinding>(), Refreshable {
    override fun refresh() {
        // Only scrolls the list back to the top; no data is reloaded here.
        binding!!.actCenterListView.scrollToPosition(0)
    }

    override fun getPageName(): String = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ActCenterListBinding {
        return ActCenterListBinding.bind(inflater.inflate(R.layout.xsdq_act_center_frag, container, false))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            statusHelper.showLoading()
            // The adapter must be cleared before reloading, because the acts handler appends when
            // the adapter already holds items; an empty adapter makes offset "0" replace the list
            // instead.
            adapter.setNewData(Collections.emptyList())
            viewModel.loadOffset("0")
        }
    }

    lateinit var disposables3: CompositeDisposable
    lateinit var statusHelper: StatusLayoutHelper
    /**
     * Next-page cursor from the latest result. It stays empty until the first page arrives, and an
     * empty value after a result means there are no more pages.
     */
    var offset: String = ""
    lateinit var viewModel: ActCenterViewModel
    lateinit var adapter: ActCenterAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Created per attach and cleared in onDestroyView, so only the view's subscriptions end
        // with the view. The load pipeline lives in the view model until onDetach.
        disposables3 = CompositeDisposable()
        val model = ActCenterViewModel(
                RepositoryProvider.provideHomeRepository()
        )
        // A failed listActs call is turned into an empty completion, so no page reaches
        // actsSubject but the offset stream stays subscribed for later requests.
        this.viewModel = model
        // every requested offset loads one page and publishes it to the view
        model.addDisposable(model.offsetSubject
                .flatMapMaybe { model.benefitsRepository.listActs(it).toMaybe().onErrorComplete() }
                .doOnNext { model.actsSubject.onNext(it) }
                .subscribe())
        // This first page may arrive before any view exists; actsSubject is a BehaviorSubject, so
        // the subscription in onViewCreated still receives it.
        model.loadOffset("0")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        disposables3.clear()
    }

    override fun onDetach() {
        super.onDetach()

        viewModel.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ActCenterAdapter()
        adapter.setHasStableIds(true)
        adapter.setNewData(mutableListOf())
        binding!!.actCenterListView.adapter = adapter
        binding!!.actCenterListView.layoutManager = LinearLayoutManager(context)
        binding!!.actCenterListView.addOnItemTouchListener(ItemClickRouter(this, 3))

        // Load-more always asks for the offset stored by the last result.
        adapter.setOnLoadMoreListener({
            viewModel.loadOffset(offset)
        }, binding!!.actCenterListView)

        statusHelper = StatusLayoutHelper(binding!!.actCenterListStatus)
        statusHelper.setEmptyState(R.drawable.img_list_empty, getString(R.string.state_list_empty))
        statusHelper.showErrorWithRetry(getString(R.string.state_error), View.OnClickListener {
            statusHelper.showLoading()
            adapter.setNewData(mutableListOf())
            viewModel.loadOffset("0")
        })

        binding!!.actCenterListView.addItemDecoration(SpacingItemDecoration(2))

        RefreshObservables.refreshes(binding!!.actCenterListRefresh).doOnNext {
            adapter.setNewData(mutableListOf())
            viewModel.loadOffset("0")
        }.subscribe()
        binding!!.actCenterListRefresh.setScollUpChild(binding!!.actCenterListView)

        // Results are observed on the main thread because the handler touches the adapter and the
        // refresh view. For example, page "0" lands in an empty adapter and replaces its data, and
        // page "20" then appends to it.
        disposables3.add(viewModel.actsSubject.hide().observeOn(AppSchedulers.mainThread()).subscribe { result ->
            binding!!.actCenterListRefresh.isRefreshing = false
            if (adapter.data.isEmpty()) {
                adapter.setNewData(result.list)
            } else {
                adapter.addData(result.list)
            }
            // a page without a next offset is the last: load-more ends there
            if (result.offset.isEmpty()) adapter.loadMoreEnd() else adapter.loadMoreComplete()
            offset = result.offset
        })
    }
}
