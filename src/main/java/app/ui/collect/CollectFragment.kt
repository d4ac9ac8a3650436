/*
 * Builds the collect screen: a three-column book grid with pull to refresh, a status layout, a
 * toolbar menu that switches select mode, and a select-all and delete bar. Each event stream is
 * subscribed in onViewCreated, moved to the main thread and handed to a CollectCallback whose kind
 * picks the action, all held in one CompositeDisposable. The view model is created and asked for
 * the list in onAttach. onDestroyView drops the binding, disposes the view model and clears the
 * subscriptions, so members using binding!! must only run between onCreateView and onDestroyView.
 */
package app.ui.collect

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.ui.booktopic.booktopiclist.ItemClickRouter
import com.evbetor.app.widget.StatusLayoutHelper
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import app.binding.CollectListBinding
import app.R
import app.view.LoadingDialog
import io.reactivex.disposables.CompositeDisposable
import rxbinding.ChapterPages
import rxbinding.ViewClicks
import schedulers.AppSchedulers

internal open class CollectFragment : Fragment() {
    var binding: CollectListBinding? = null
    lateinit var loadingDialog: LoadingDialog

    /**
     * Entering or leaving select mode always clears the selection and sends 0, which kind 6 turns
     * into the select-all box state; notifyDataSetChanged then redraws every row's checkbox.
     */
    fun setSelectMode(selectMode: Boolean) {
        if (selectMode) {
            binding?.selectGroup!!.visibility = View.VISIBLE
        } else {
            binding?.selectGroup!!.visibility = View.GONE
            // Leaving also unchecks select all directly, ahead of the count update.
            binding?.selectAllCheckBox!!.isChecked = false
        }
        adapter.selectMode = selectMode
        adapter.selectedIds.run {
            clear()
        }
        adapter.run {
            selectCountSubject.onNext(0)
            notifyDataSetChanged()
        }
    }

    lateinit var disposables: CompositeDisposable
    lateinit var viewModel: CollectViewModel
    lateinit var adapter: CollectAdapter
    lateinit var statusHelper: StatusLayoutHelper

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Made in onAttach, before any view exists, so onViewCreated can add to it.
        disposables = CompositeDisposable()
        viewModel = CollectViewModel(RepositoryProvider.provideBookshelfRepository())
        // The first load starts here, before the view and its result subscription exist.
        viewModel.requestList()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View? {
        binding = CollectListBinding.bind(inflater.inflate(R.layout.xsdq_collect_frag, container, false))
        return binding?.root as View
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        viewModel.dispose()
        // clear disposes the subscriptions but keeps the container usable for the next
        // onViewCreated.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposables.add(
            viewModel.resultSubject
                .hide()
                .observeOn(AppSchedulers.mainThread())
                .subscribe(CollectCallback(this, 4))
        )
        disposables.add(
            viewModel.refreshSubject
                .hide()
                .observeOn(AppSchedulers.mainThread())
                .subscribe(CollectCallback(this, 5))
        )
        loadingDialog = LoadingDialog(requireContext())
        loadingDialog.run {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            // The dialog shows the delete message, since it is raised by delete clicks; the user
            // can cancel it with back or an outside touch.
            message = getString(R.string.delete_loading)
        }
        adapter = CollectAdapter()
        adapter.run {
            setHasStableIds(true)
            // Starts empty so the grid draws before the first result arrives.
            setNewData(mutableListOf())
        }
        binding?.listView!!.run {
            itemAnimator = DefaultItemAnimator()
            layoutManager = GridLayoutManager(this@CollectFragment.context, 3)
            this.adapter = this@CollectFragment.adapter
            j(ItemClickRouter(this@CollectFragment, 8))
        }
        adapter.setEnableLoadMore(false)
        statusHelper = StatusLayoutHelper(binding?.statusLayout!!).apply {
            val collectEmptyHint = getString(R.string.collect_empty_hint)
            val collectError = getString(R.string.state_error)
            setEmptyState(R.drawable.img_list_empty, collectEmptyHint, CollectClickListener(this@CollectFragment, 1))
            setErrorState(R.drawable.img_list_empty, collectError, CollectClickHandler(0))
        }
        disposables.add(
            ChapterPages.refreshes(binding?.refreshLayout!!)
                .subscribe(CollectCallback(this, 3))
        )
        binding?.refreshLayout!!.setScollUpChild(binding!!.listView)
        binding?.toolbar!!.run {
            setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            setNavigationOnClickListener(CollectClickListener(this@CollectFragment, 0))
            title = getString(R.string.collect_toolbar_title)
            n(R.menu.collect)
            // Only the first menu item shows at start; getItem(1) needs the menu to hold two items
            // here.
            menu.getItem(1).isVisible = false
            setOnMenuItemClickListener(CollectCallback(this@CollectFragment, 2))
        }
        disposables.add(
            adapter.selectCountSubject
                .hide()
                .observeOn(AppSchedulers.mainThread())
                .doOnNext(CollectCallback(this, 6))
                .subscribe()
        )
        // A picked book updates the count and its row's check mark.
        disposables.add(
            viewModel.selectionSubject
                .hide()
                .observeOn(AppSchedulers.mainThread())
                .subscribe {
                    // The count is the size of the emitted collection, not of selectedIds.
                    adapter.selectCountSubject.onNext(it.size)
                    adapter.notifyDataSetChanged()
                }
        )
        disposables.add(
            ViewClicks.clicks(binding!!.selectAllGroup)
                .observeOn(AppSchedulers.mainThread())
                .doOnNext(CollectCallback(this, 7))
                .subscribe()
        )

        // delete click
        disposables.add(
            ViewClicks.clicks(binding!!.deleteLayout)
                .observeOn(AppSchedulers.mainThread())
                .filter(CollectCallback(this, 8))
                .doOnNext(CollectCallback(this, 0))
                .doOnNext(CollectCallback(this, 1))
                .subscribe()
        )
        // Analytics hooks only; each lifecycle override here passes the event to
        // FragmentTrackHelper.
        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden)
    }

    final override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser)
    }
}
