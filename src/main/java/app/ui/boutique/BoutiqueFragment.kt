/*
 * Shows a paged list of boutique books inside a refresh layout, with a status layout for loading,
 * empty and error states. onAttach creates the view model and requests the first page by pushing 0
 * into its loadMoreSubject; refresh events push 0 again, and load-more callbacks go to a
 * BoutiqueListener. onCreateView also attaches a handler to the view model's resultSubject that
 * turns each ComponentResource into adapter and status-layout updates. Both handlers are held in
 * disposables, which are cleared when the view is destroyed, while the view model itself is
 * disposed only on detach.
 */
package app.ui.boutique

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.bookstore.model.BookItem
import com.google.common.base.l_2
import com.google.firebase.crashlytics.internal.settings.c_2
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.ui.booktopic.booktopiclist.ItemClickRouter
import com.evbetor.app.util.AppUtil
import com.evbetor.app.widget.StatusLayoutHelper
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.binding.BoutiqueListBinding
import resource.ComponentResource
import resource.EmptyState
import resource.ErrorState
import resource.LoadingState
import resource.SuccessState
import app.R
import app.ui.Refreshable
import app.ui.bookdetail.comment.CommentViewModelFactory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.b_2 as Functions
import io.reactivex.internal.operators.observable.m0_2
import schedulers.AppSchedulers
import helpers.ViewModelLoader as TaggedHolder
import support.refreshEvents
import pe.AnalyticsViewModel

class BoutiqueFragment : Fragment(), Refreshable {

    /**
     * Null outside the view lifecycle; every binding!! access assumes onCreateView has run and
     * onDestroyView has not.
     */
    private var binding: BoutiqueListBinding? = null
    internal lateinit var adapter: BoutiqueAdapter
    /**
     * Created in onAttach and disposed in onDetach; the !! uses in onCreateView and in the refresh
     * handler rely on onAttach having run first.
     */
    internal var presenter: BoutiqueViewModel? = null
    private val viewModel: AnalyticsViewModel by lazy {
        TaggedHolder(this, CommentViewModelFactory(4)).createViewModel(AnalyticsViewModel::class.java)
    }
    /**
     * Created in onAttach, so onDestroyView relies on it existing; it is cleared rather than
     * disposed, so it can take new handlers when the view is recreated.
     */
    private var disposables: CompositeDisposable? = null
    lateinit var statusHelper: StatusLayoutHelper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        disposables = CompositeDisposable()
        presenter = BoutiqueViewModel(RepositoryProvider.provideRecordRepository()
                , RepositoryProvider.provideUserRepository())
        // Pushing 0 asks for the first page; the refresh handler pushes the same value.
        presenter?.loadMoreSubject?.onNext(0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BoutiqueListBinding.bind(inflater.inflate(R.layout.xsdq_boutique_frag, container, false))
        adapter = BoutiqueAdapter()
        adapter.setHasStableIds(true)
        // Starting from an empty list lets the size checks in the result handler treat the first
        // page as the initial content.
        adapter.setNewData(ArrayList<BookItem>())

        adapter.clickListener = c_2(this@BoutiqueFragment, 10)

        binding!!.boutiqueListView.adapter = adapter
        binding!!.boutiqueListView.layoutManager = LinearLayoutManager(this.context)
        binding!!.boutiqueListView.j(ItemClickRouter(this, 7))
        adapter.setOnLoadMoreListener(BoutiqueListener(this), binding!!.boutiqueListView)
        statusHelper = StatusLayoutHelper(binding!!.boutiqueListStatus)
        statusHelper.setEmptyState(R.drawable.img_list_empty, this.getString(R.string.state_list_empty))
        statusHelper.showErrorWithRetry(this.getString(R.string.state_error), RefreshClickListener(this))
        binding!!.toolbar.n(R.menu.recommend)
        binding!!.toolbar.setOnMenuItemClickListener(BoutiqueListener(this))
        // Each refresh gesture pushes 0 again, restarting from the first page; the page that comes
        // back then replaces the list, because isRefreshing is still true when it is handled.
        disposables!!.add(
                binding!!.boutiqueListRefresh.refreshEvents()
                        .g({ presenter!!.loadMoreSubject.onNext(0) }, Functions.e, Functions.d))
        binding!!.boutiqueListRefresh.setScollUpChild(binding!!.boutiqueListView)
        val resultSubject = presenter!!.resultSubject
        // the subject is exposed only through its hidden form
        val resultStream = l_2.j(resultSubject, resultSubject, "hide(...)")
        val amount = 0L
        disposables!!.add(
                (if (amount > 0L) m0_2(resultStream, amount) else resultStream).d(AppSchedulers.mainThread())
                        .g({ resource ->
                            with(resource as ComponentResource<*>) {
                                val state = this.state
                                val data = this.data as List<BookItem>?
                                when (state) {
                                    is SuccessState -> {
                                        // A success without data ends paging and adds nothing.
                                        if (data == null) {
                                            adapter.loadMoreEnd()
                                        } else {
                                            adapter.loadMoreComplete()
                                            // An empty page shows the empty layout only while
                                            // nothing is listed; otherwise the rows stay and
                                            // paging ends.
                                            if (data.isEmpty()) {
                                                if (adapter.data.size == 0) {
                                                    statusHelper.showEmpty()
                                                } else {
                                                    statusHelper.showContent()
                                                    adapter.loadMoreEnd()
                                                }
                                            } else {
                                                statusHelper.showContent()
                                                // During a pull-to-refresh the page replaces the
                                                // list; otherwise it is appended as the next page.
                                                // The flag is reset only after this check, at the
                                                // end of the handler.
                                                if (binding!!.boutiqueListRefresh.isRefreshing) {
                                                    adapter.setNewData(data)
                                                } else {
                                                    adapter.addData(data)
                                                }
                                            }
                                        }
                                    }
                                    is ErrorState -> {
                                        // Rows already shown are kept; only an empty list switches
                                        // to the error layout, and the pending page is marked as
                                        // failed.
                                        AppUtil.showToast(context, state.message)
                                        if (adapter.data.size == 0) {
                                            statusHelper.showError()
                                        }
                                        adapter.loadMoreFail()
                                        binding!!.boutiqueListRefresh.isRefreshing = false
                                    }
                                    is LoadingState -> {
                                        // Loading shows the full loading layout even when rows are
                                        // already listed.
                                        statusHelper.showLoading()
                                    }
                                    is EmptyState -> {
                                        // EmptyState always ends paging; the empty layout
                                        // shows only while nothing is listed yet.
                                        if (adapter.data.size == 0) {
                                            statusHelper.showEmpty()
                                        }
                                        adapter.loadMoreEnd()
                                    }
                                }
                                // Runs after every state, Loading included, so the refresh
                                // indicator stops as soon as any result arrives.
                                binding!!.boutiqueListRefresh.isRefreshing = false
                            }
                        }, Functions.e, Functions.d))
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Clearing drops both handlers that reach this view's binding; the presenter lives on
        // until onDetach.
        disposables!!.clear()
    }

    override fun onDetach() {
        super.onDetach()
        presenter!!.dispose()
    }

    override fun refresh() {
        binding!!.boutiqueListView.s0(0)
    }

    /**
     * This and the following lifecycle overrides call super and then report the change to
     * FragmentTrackHelper for analytics tracking.
     */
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
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
