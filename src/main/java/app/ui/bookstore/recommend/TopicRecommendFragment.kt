/*
 * Shows one topic's recommended sections in a pull-to-refresh list. The view model's load results
 * arrive through its stateSubject, which onViewCreated observes on the main thread. A success
 * turns every section into an item holder added to a delegate adapter that feeds a
 * VirtualLayoutManager. The first load starts in onAttach, and the retry button and
 * pull-to-refresh start later ones. Book and "more" clicks come back through onItemEvent. The
 * subscription is cleared in onDestroyView, while the view model's request is disposed only in
 * onDetach.
 */
package app.ui.bookstore.recommend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.work.impl.o_2
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.google.android.gms.measurement.internal.z_2
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.widget.StatusLayoutHelper
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import store.ItemListener
import app.store.recommend.StoreDelegateAdapter
import app.ui.bookstore.storemore.StoreMoreActivity
import dmw.xsdq.app.ui.dynamicmodel.Event
import app.audio.auth.ModelMapper
import helpers.ViewModelLoader
import app.ui.bookdetail.comment.CommentViewModelFactory
import app.ui.bookdetail.comment.TaggedFunctionHolder
import app.bookstore.model.HomeData
import app.binding.TopicRecommendBinding
import pe.AnalyticsViewModel
import schedulers.AppSchedulers
import dc.ComponentResource
import resource.EmptyState
import resource.ErrorState
import resource.SuccessState
import app.R

class TopicRecommendFragment : Fragment(), ItemListener {
    /**
     * Built on first use and reads mRecommendId, which in turn reads the arguments. The first
     * access in onAttach therefore sees the id the hosting activity put there.
     */
    val viewModel = lazy {
        TopicRecommendViewModel(
            RepositoryProvider.provideRecommendRepository(),
            mRecommendId
        )
    }
    val mViewModel: TopicRecommendViewModel by viewModel

    lateinit var mAdapter: StoreDelegateAdapter

    private val saViewModel: AnalyticsViewModel by lazy {
        ViewModelLoader(this, CommentViewModelFactory(4)).load(AnalyticsViewModel::class.java)
    }
    lateinit var mStateHelper: StatusLayoutHelper
    var binding: TopicRecommendBinding? = null

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * An empty string when the fragment has no "id" argument.
     */
    private val mRecommendId: String by lazy {
        arguments?.getString("id") ?: ""
    }

    override fun onItemEvent(type: Event, section: Int, relatedId: Int?) {
        when (type) {
            Event.MORE -> {
                // The section adapter's totalCount is what goes out as the TJ_ID extra, turned
                // into a string.
                val id = mAdapter.getAdapterAt(section).totalCount
                val context = requireContext()
                val intent = Intent(context, StoreMoreActivity::class.java)
                intent.putExtra("TJ_ID", id.toString())
                context.startActivity(intent)
            }
            Event.BOOK -> {
                val m = mAdapter.getAdapterAt(section)
                // With no relatedId, the book is looked up at the position findOffsetPosition
                // gives for the section.
                val bookId = m.getBookItem(relatedId ?: mAdapter.findOffsetPosition(section)).id
                z_2.j(requireContext(), bookId)
                val item = mAdapter.getAnalyticsItem(section, bookId)
                // A section with no analytics item is still reported, with 0 ids and a null name.
                SensorsAnalytics.trackItemClick(
                    item?.moduleId ?: 0, item?.moduleName, item?.sectionId ?: 0, "channel", bookId.toString()
                )
            }
            else -> {
            }
        }
    }

    /** A section header's "more", which the adapter reports by itself: [onItemEvent] with the section's first row. */
    override fun onMoreClick(adapter: app.store.recommend.RecommendBaseAdapter) =
        onItemEvent(Event.MORE, (0 until mAdapter.itemCount).first { mAdapter.getAdapterAt(it) === adapter }, null)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The request starts before any view exists, so results go to the subject before
        // onViewCreated subscribes.
        mViewModel.requestHomeData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return TopicRecommendBinding.bind(
            inflater.inflate(
                R.layout.topic_recommend_frag,
                container,
                false
            )
        ).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        // clear() rather than dispose() keeps the container usable, so a recreated view can add
        // its new subscription.
        disposables.clear()
        // Any binding!! access after this point throws until onCreateView runs again.
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // The view model lives as long as the fragment's attachment, not its view, so its request
        // is dropped here.
        mViewModel.dispose()
    }


    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.refresh.setScollUpChild(binding!!.list)
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        // Type 0 makes the back arrow close the screen.
        binding!!.toolbar.setNavigationOnClickListener(TopicRecommendClickListener(this, 0))

        val layoutManager = VirtualLayoutManager(requireContext())
        mAdapter = StoreDelegateAdapter(layoutManager, true)

        binding!!.list.layoutManager = layoutManager
        binding!!.list.adapter = mAdapter

        val h = StatusLayoutHelper(binding!!.topicRecommendStatus)
        h.setEmptyState(R.drawable.img_list_empty, getString(R.string.empty_hint_text_common))
        // Type 1 makes retry show loading and request the data again.
        h.showErrorWithRetry(getString(R.string.state_error), TopicRecommendClickListener(this, 1))
        mStateHelper = h

        binding!!.refresh.setOnRefreshListener(o_2(this, 24))
        val subject = mViewModel.stateSubject
        // Results are switched to the main thread because the callback below touches views.
        val page = com.google.common.base.l_2.i(subject, subject).d(AppSchedulers.mainThread())
        val c = io.reactivex.internal.operators.observable.l_2(
            page,
            TaggedFunctionHolder(4, { it -> val resource = it as ComponentResource
                when (resource.state) {
                    SuccessState -> {
                        // Each finished load, success or error, stops the pull-to-refresh spinner.
                        binding!!.refresh.isRefreshing = false
                        mStateHelper.showContent()
                        val data = resource.data as HomeData?
                        data?.also { home ->
                            mAdapter.clear()
                            binding!!.toolbar.title = home.title

                            val sections = home.sections
                            if (sections.isEmpty()) {
                                // A result with a title but no sections still sets the toolbar
                                // title, then shows the empty state.
                                mStateHelper.showEmpty()
                            } else {

                                for (i in sections.indices) {
                                    val m =
                                        ModelMapper.createItemHolder(
                                            sections[i].type,
                                            sections[i],
                                            this
                                        )
                                    m.listener = com.google.zxing.oned.h_2(this, 8)
                                    // Each holder carries its section index, an offset from
                                    // ModelMapper.countItems over the earlier sections, and the
                                    // section id as a string.
                                    m.sourceId = i
                                    m.offset = ModelMapper.countItems(i, sections)
                                    m.source = sections[i].id.toString()
                                    mAdapter.addAdapter(m)
                                }
                            }
                            // One notify after all holders are added, covering both the filled and
                            // the empty case.
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                    EmptyState -> {
                        // EmptyState is treated as still loading, not as an empty result.
                        mStateHelper.showLoading()
                    }
                    is ErrorState -> {
                        binding!!.refresh.isRefreshing = false
                        // An error shows the error state, whose retry button was wired above.
                        mStateHelper.showError()
                    }
                    else -> {
                    }
                }
            }),
            io.reactivex.internal.functions.b_2.d,
            io.reactivex.internal.functions.b_2.c
        ).f()
        // Kept in disposables so that onDestroyView ends it along with the view.
        disposables.addAll(c)

        // Analytics hook, run after the list and the subscription are set up.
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
