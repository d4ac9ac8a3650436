/*
 * Shows the search hint screen: recent search history, hot keywords, a recommended book list and a
 * hot recommendation ranking. onCreate builds a SearchViewModel from the search and recommend
 * repositories, and onCreateView wires the lists, adapters and click listeners. Each onResume
 * starts two layers of subscriptions. Repository results are pushed into the view model's
 * subjects, and the fragment's own subscriptions render those subjects on the main thread. onPause
 * clears both groups, so no list updates while the fragment is paused and the next onResume starts
 * fresh.
 */
package app.ui.search

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.u2_2
import com.facebook.internal.o0_2
import com.evbetor.app.injection.RepositoryProvider
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.binding.SearchHintBinding
import app.decoration.GridItemDecoration
import app.R
import app.ui.bookdetail.comment.CommentViewModelFactory
import app.ui.readlog.ReadLogTaskHandler
import io.reactivex.disposables.CompositeDisposable
import helpers.ViewModelLoader as TaggedHolder
import schedulers.AppSchedulers
import app.dispatch.DensityUtil
import pe.AnalyticsViewModel

class SearchHintFragment : Fragment() {

    /**
     * Created in onCreate and read with !! from onResume and onPause, so it must not be set to
     * null while the fragment is alive.
     */
    var state: SearchViewModel? = null
    private var binding: SearchHintBinding? = null
    /**
     * Holds a copy of the last hot keyword list, replaced whole on each emission and never merged.
     */
    private val hotKeywords = ArrayList<String>()
    private var recommendAdapter: SearchRecommendAdapter? = null
    private var hotAdapter: SearchHotRecommendAdapter? = null
    /**
     * Holds the UI subscriptions to the view model's subjects, kept apart from the view model's
     * own disposables that hold the repository requests.
     */
    private var disposables: CompositeDisposable? = null

    private val viewModel by lazy {
        TaggedHolder(this, CommentViewModelFactory(4)).createViewModel(
            AnalyticsViewModel::class.java
        )
    }
    /**
     * Set from the id of the latest search recommendation as a string, and stays null until the
     * first one arrives.
     */
    var recommendId: String? = null
    /**
     * Set the same way from the hot_search recommendation, but only when that recommendation has
     * books.
     */
    var hotRecommendId: String? = null

    /**
     * Everything made here lives as long as the fragment, not the view, so it survives when the
     * view is destroyed and created again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables = CompositeDisposable()
        val searchRep = RepositoryProvider.provideSearchRepository()
        val recommendRep = RepositoryProvider.provideRecommendRepository()
        state = SearchViewModel(searchRep, recommendRep)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every view reference below goes through binding, which is valid only between this call
        // and onDestroyView.
        binding = SearchHintBinding.bind(inflater.inflate(R.layout.search_hint_frag, container, false))
        // Four vertical staggered columns for the search recommendation books.
        binding!!.recommendList.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        recommendAdapter = SearchRecommendAdapter()
        recommendAdapter!!.exposureListener = com.google.zxing.oned.h_2(this, 10)
        binding!!.recommendList.adapter = recommendAdapter

        // 会大家都看的列表
        binding!!.recommendsList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding!!.recommendsList.addItemDecoration(
            GridItemDecoration(
                u2_2().apply {
                    d = 16
                    e = 8
                    a = 16
                })
        )
        hotAdapter = SearchHotRecommendAdapter()
        hotAdapter!!.exposureListener = com.google.firebase.crashlytics.internal.settings.c_2(this, 12)
        binding!!.recommendsList.adapter = hotAdapter
        // The two lists share one listener type, and the second argument (0 or 1) tells it which
        // list was touched.
        binding!!.recommendList.addOnItemTouchListener(HintItemClickListener(this, 0))
        binding!!.recommendsList.addOnItemTouchListener(HintItemClickListener(this, 1))
        binding!!.hotContainer.setItemClickListener(HotKeywordClickListener(this, 0))
        binding!!.historyClear.setOnClickListener(o0_2(this, 27))
        return binding!!.root
    }

    /**
     * Dropping the binding releases the view tree, and onPause has already cleared the
     * subscriptions that write to it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // clear() disposes the current subscriptions but leaves the container usable, which lets
        // onResume add new ones to the same objects.
        disposables!!.clear()
        state!!.disposables.clear()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        // Starts four repository requests, each feeding one subject: history (up to 5 entries) to
        // keywordsSubject, hot keywords to booksSubject, the "search" recommendation to
        // commentsSubject and the "hot_search" recommendation to recommendSubject.
        state!!.run {
            disposables.add(searchRepository.searchHistory(5).toObservable()
                .subscribe(keywordsSubject::onNext, ReadLogTaskHandler(3)))
            disposables.add(searchRepository.hotKeywords().toObservable()
                .subscribe(booksSubject::onNext, ReadLogTaskHandler(3)))
            disposables.add(recommendRepository.recommend("search", null, null).toObservable()
                .subscribe(commentsSubject::onNext, ReadLogTaskHandler(3)))
            disposables.add(recommendRepository.recommend("hot_search", null, null).toObservable()
                .subscribe(recommendSubject::onNext, ReadLogTaskHandler(3)))
        }
        val state = state!!
        // These subscriptions switch to the main thread before touching views, because the
        // repository emissions may arrive on another thread.
        disposables!!.run {
            add(
                state.keywordsSubject
                        .hide()
                        .observeOn(AppSchedulers.mainThread())
                        .subscribe {
                            // Removing the old rows first makes each emission redraw the whole
                            // history instead of appending to it.
                            binding!!.historyContainer.removeAllViews()
                            // An empty history hides the whole history section and adds no rows.
                            if (it.isEmpty()) {
                                binding!!.historyHint.visibility = View.GONE
                                return@subscribe
                            }
                            binding!!.historyHint.visibility = View.VISIBLE

                            // Each row gets two listeners sharing the same list and index, with
                            // mode 0 on the delete icon and mode 1 on the keyword text.
                            for (i in it.indices) {
                                val root = layoutInflater.inflate(R.layout.layout_search_history, binding!!.historyContainer, false)
                                root.findViewById<TextView>(R.id.search_history_keyword).text = it[i]
                                root.findViewById<View>(R.id.search_history_delete).setOnClickListener(
                                    KeywordClickListener(this@SearchHintFragment, it, i, 0))
                                root.findViewById<View>(R.id.search_history_keyword).setOnClickListener(
                                    KeywordClickListener(this@SearchHintFragment, it, i, 1))
                                // An index of -1 appends the row, so rows keep the list's order.
                                binding!!.historyContainer.addView(root, -1)
                            }
                        }
            )
            add(
                state.booksSubject
                        .hide()
                        .observeOn(AppSchedulers.mainThread())
                        .subscribe { list: List<String> ->

                            hotKeywords.clear()
                            hotKeywords.addAll(list)
                            binding!!.hotContainer.removeAllViews()

                            // The icon is 14 dp converted to pixels, and its padding is a third of
                            // that using integer division, so 42 px gives a padding of 14 px.
                            val rankIconSize = DensityUtil.dpToPx(14)
                            for (i in list.indices) {
                                val textView = TextView(requireContext())
                                // Only the first two keywords (indices 0 and 1) get the hot icon
                                // and red text, and every later keyword uses a plain colour with
                                // no icon.
                                if (i < 2) {
                                    val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_hot)
                                    drawable!!.setBounds(0, 0, rankIconSize, rankIconSize)
                                    textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                                    textView.compoundDrawablePadding = rankIconSize / 3
                                    textView.setTextColor(Color.RED)
                                } else {
                                    textView.setTextColor(Color.parseColor("#ff666666"))
                                }
                                textView.layoutParams = LinearLayoutCompat.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                textView.text = list[i]
                                binding!!.hotContainer.addView(textView)
                            }
                        }
            )
            add(
                state.commentsSubject
                        .hide()
                        .observeOn(AppSchedulers.mainThread())
                        .subscribe { recommend ->
                            binding!!.recommendTitle.text = recommend.name
                            // searchInfo is set before the new data, so the adapter already has
                            // the parent recommendation when it binds the new rows.
                            recommendAdapter!!.searchInfo = recommend
                            recommendAdapter!!.setNewData(recommend.books)
                            recommendId = recommend.id.toString()
                        }
            )
            // A recommendation with no books is dropped here, so the section keeps its previous
            // visibility and content. The first non-empty one makes it visible in doOnNext, before
            // the title and list are filled.
            add(state.recommendSubject
                    .hide()
                    .observeOn(AppSchedulers.mainThread())
                    .filter { it.books.isNotEmpty() }
                    .doOnNext {
                        binding!!.hotRecommend.visibility = View.VISIBLE
                    }
                    .subscribe { recommend ->
                        binding!!.hotTitle.text = recommend.name
                        hotAdapter!!.recommendData = recommend
                        hotAdapter!!.setNewData(recommend.books)
                        hotRecommendId = recommend.id.toString()
                    })
        }
        // The tracking helper is told about the resume only after all subscriptions are in place.
        // This method and the overrides below only forward lifecycle and visibility changes to it.
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    companion object {
        /**
         * The fully qualified class name, usable as a tag when adding or finding this fragment.
         */
        val className = SearchHintFragment::class.java.name
    }
}
