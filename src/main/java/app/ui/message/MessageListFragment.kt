/*
 * Shows a paged message list with pull-to-refresh, load-more, a status layout for loading, empty
 * and error, and an edit mode for selecting and deleting messages. onViewCreated wires the views
 * and subscribes on the main thread to four streams: list results and delete results from the view
 * model, and selection counts and edit-mode flags from the adapter. Their handlers update the
 * adapter, the status layout and the optional editBar. Outside calls such as setEditMode,
 * selectAll and deleteSelected act through the adapter and the view model, so their effects come
 * back through those same streams.
 */
package app.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.ui.booktopic.booktopiclist.ItemClickRouter
import com.evbetor.app.ui.booktopic.booktopiclist.SpacingItemDecoration as MessageListItemDecoration
import com.evbetor.app.util.AppUtil
import com.evbetor.app.widget.StatusLayoutHelper
import dc.ErrorState
import dc.LoadingState
import dc.SuccessState
import app.R
import app.bookstore.model.GenreData
import app.bookstore.model.MessageItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import app.binding.MessageListBinding
import util.ErrorMessageHelper.getErrorMessage
import vf.AppSchedulers

class MessageListFragment : AbstractListFragment() {

    /**
     * Set in onCreateView and nulled only in onDestroy; every read uses !!, so it must not be
     * touched outside that span.
     */
    private var binding: MessageListBinding? = null


    lateinit var mStateHelper: StatusLayoutHelper

    /**
     * Assigned from outside; while it is null, the badge and select-all updates are skipped.
     * Inside editBar?.apply, unqualified names resolve on editBar first and then on this fragment.
     */
    var editBar: MessageFragment? = null

    /**
     * Null only when there is no arguments bundle; a missing key gives 1. loadInitialData also
     * falls back to 1.
     */
    private val mType: Int? by lazy { arguments?.getInt("type", 1) }

    /**
     * Created on first use and kept for the fragment's whole life, so the same instance serves
     * each recreated view.
     */
    private val mViewModel: MessageViewModel by lazy { MessageViewModel(repository = RepositoryProvider.provideUserRepository()) }

    val viewModel: MessageViewModel
        get() = mViewModel

    /**
     * Created on first use with requireContext, so the first access must happen while the fragment
     * is attached; the instance and its data outlive the view.
     */
    private val mAdapter: MessageListAdapter by lazy {
        MessageListAdapter(context = requireContext())
    }

    val adapter: MessageListAdapter
        get() = mAdapter

    /**
     * Holds this view's stream subscriptions, separate from the base class's subscriptions; it is
     * cleared in onDestroyView and refilled by onViewCreated.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MessageListBinding.bind(inflater.inflate(R.layout.message_list_frag, container, false))
        return binding!!.rootLayout
    }

    override fun onDestroy() {
        super.onDestroy()

        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends this view's streams; the base class has already reset dataLoaded, so the next view
        // loads again.
        viewModel.dispose()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding!!.messageListRefresh.setScollUpChild(binding!!.messageListView)

        // Pull-to-refresh and load-more each get their own MessageListListener aimed at this
        // fragment.
        binding!!.messageListRefresh.setOnRefreshListener(MessageListListener(target = this))

        adapter.setHasStableIds(true)

        binding!!.messageListView.adapter = adapter

        binding!!.messageListView.layoutManager = LinearLayoutManager(context)



        adapter.setOnLoadMoreListener(MessageListListener(target = this), binding!!.messageListView)

        mStateHelper = StatusLayoutHelper(binding!!.messageListStatus).apply {
            setEmptyState(R.drawable.img_list_empty, getString(R.string.empty_hint_text_common))
            // Retry calls requestMessageList(0) like loadInitialData does, but leaves
            // viewModel.page as it is.
            showErrorWithRetry(getString(R.string.state_error), View.OnClickListener { viewModel.requestMessageList(0) })
        }
        val bookDecoration = MessageListItemDecoration(7)


        binding!!.messageListView.addItemDecoration(bookDecoration)


        disposables.add(
            viewModel.messageSubject
                .hide()
                .observeOn(AppSchedulers.mainThread())
                .subscribe(
                    Consumer { componentResource ->
                        when (componentResource.state) {
                            // With null data nothing in this branch runs, so the refresh spinner
                            // is left as it was.
                            SuccessState -> {
                                (componentResource.data as GenreData?)?.let { model ->
                                    editBar?.apply {


                                        // The first type 2 genre with a badge shows it and ends the
                                        // loop. Otherwise the badge stays INVISIBLE.
                                        for (type in model.genres) {
                                            // For genres [type 1, type 2 with badge], the first
                                            // sets INVISIBLE, and the second sets VISIBLE and
                                            // stops; an empty genre list leaves the badge
                                            // untouched.
                                            if (type.showBadge && type.type == 2) {
                                                if (badge.badgeView != null) {
                                                    badge.badgeView.visibility = View.VISIBLE
                                                }
                                                break
                                            } else {
                                                if (badge.badgeView != null) {
                                                    badge.badgeView.visibility = View.INVISIBLE
                                                }

                                            }
                                        }

                                    }
                                    adapter.loadMoreComplete()
                                    val components = model.items
                                    // An empty page means no results at all when the adapter is
                                    // empty, or the end of the list when it already holds items.
                                    if (components.isEmpty()) {
                                        if (adapter.data.size == 0) {
                                            mStateHelper.showEmpty()
                                        } else {
                                            mStateHelper.showContent()
                                            adapter.loadMoreEnd()
                                        }

                                    } else {
                                        mStateHelper.showContent()
                                        // A refresh replaces the list; otherwise the page came
                                        // from load-more and is appended. This flag must be read
                                        // before isRefreshing is reset below.
                                        if (binding!!.messageListRefresh.isRefreshing) {
                                            adapter.setNewData(components)
                                        } else {
                                            adapter.addData(components)
                                        }
                                    }
                                    binding!!.messageListRefresh.isRefreshing = false
                                }
                            }
                            is ErrorState -> {
                                (componentResource.state as ErrorState).apply {
                                    // The full error screen appears only over an empty list; when
                                    // items are shown, the toast alone reports the failure and the
                                    // load-more footer is marked failed.
                                    if (adapter.data.size == 0) {
                                        mStateHelper.showError()
                                    }
                                    requireContext().also { ctx ->

                                        AppUtil.showToast(context, getErrorMessage(ctx, message, code))
                                    }
                                    adapter.loadMoreFail()
                                    binding!!.messageListRefresh.isRefreshing = false
                                }
                            }
                            LoadingState -> {
                                mStateHelper.showLoading()
                            }
                        }
                    },
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
        )

        disposables.add(
            adapter.clearEvents
                .hide()
                .observeOn(AppSchedulers.mainThread())
                .subscribe(
                    Consumer { selectedCount ->
                        selectedCount?.apply {
                            // With 5 loaded items, 0 selected disables delete; 3 selected enables
                            // it with isAllSelected false; 5 selected enables it with
                            // isAllSelected true. A null count is ignored.
                            val count = adapter.data.size
                            editBar?.apply {
                                when (selectedCount) {
                                    0 -> {
                                        binding!!.allSelect.text = getString(R.string.mes_page_select_all)
                                        isAllSelected = false
                                        binding!!.messageDelAllSelected.isEnabled = false
                                    }

                                    else -> {
                                        binding!!.messageDelAllSelected.isEnabled = true
                                        when (selectedCount) {
                                            count -> {
                                                binding!!.allSelect.text = getString(R.string.mes_page_select_all)
                                                isAllSelected = true
                                            }

                                            else -> {
                                                binding!!.allSelect.text = getString(R.string.mes_page_select_all)
                                                isAllSelected = false
                                            }
                                        }
                                    }
                                }
                                // Sent for each count that reaches here, so listeners get the
                                // latest all-selected flag.
                                selectionSubject.onNext(isAllSelected)
                            }
                        }
                    },
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
        )

        // While in edit mode, pull-to-refresh and load-more are off, so the list neither reloads
        // nor grows while items are selected.
        disposables.add(
            adapter.selectEvents.hide()
                .observeOn(AppSchedulers.mainThread())
                .subscribe(
                    Consumer { editMode -> binding!!.messageListRefresh.isEnabled = !editMode; adapter.setEnableLoadMore(
                        !editMode
                    ); },
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION

                )
        )

        disposables.add(
            viewModel.updateSubject.hide()
                .observeOn(AppSchedulers.mainThread())
                .subscribe(
                    Consumer { delread ->
                        delread?.apply {
                            // Only a 200 code removes items from the list; the toast below is
                            // shown for every result.
                            if (code == 200) {
                                // Keep only the items that were not among the deleted ones.
                                val part = ArrayList<MessageItem>()
                                // Read before clearChecked below, because clearing first would
                                // leave nothing to filter out. Example: data ids 1, 2, 3 with 2
                                // checked leaves 1 and 3.
                                val tobeDeleted = adapter.checkedIds
                                for (item in adapter.data) {
                                    if (!tobeDeleted.contains(item.id)) {
                                        part.add(item)
                                    }
                                }
                                adapter.clearChecked()
                                adapter.setNewData(part)
                            }
                            AppUtil.showToast(requireContext(), getErrorMessage(requireContext(), message, code))
                        }
                    },
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
        )


        binding!!.messageListView.addOnItemTouchListener(
            ItemClickRouter(
                this,
                12
            )
        )
    }

    /**
     * Only clears the current selection; it does not reload the list.
     */
    override fun refresh() {
        adapter.clearChecked()
    }

    /**
     * Copies the checked ids into an array and asks the view model to delete them, sending nothing
     * when none are checked; the outcome arrives on updateSubject.
     */
    override fun deleteSelected() {
        val ids = ArrayList<Int>()
        for (id in adapter.checkedIds) {
            ids.add(id)
        }
        if (!adapter.checkedIds.isEmpty()) {
            viewModel.delMessage(ids.toIntArray())
        }
    }

    override fun selectAll() {
        // Marks every loaded item, then emits the full size so that the clearEvents handler sees
        // selectedCount equal to the count and sets isAllSelected; with 4 items it emits 4.
        adapter.checkedIds.addAll(adapter.data.map { it.id })

        adapter.clearEvents.onNext(adapter.data.size)
        adapter.notifyDataSetChanged()
    }

    /**
     * The selectEvents emission turns pull-to-refresh and load-more off or back on, and the
     * selection is dropped both on entering and on leaving edit mode.
     */
    override fun setEditMode(editMode: Boolean) {
        adapter.hideLogo = editMode
        adapter.selectEvents.onNext(editMode)
        adapter.clearChecked()
    }

    /**
     * Counts only the items currently held by the adapter.
     */
    override val itemCount: Int
        get() = adapter.data.size

    /**
     * Run once per view by the base onResume: writes the type argument into viewModel.page, then
     * requests with 0.
     */
    override fun loadInitialData() {
        viewModel.page = mType ?: 1
        viewModel.requestMessageList(0)
    }


}
