/*
 * Shows all comments for one book: a header with cover, name and category, a two-tab pager and an
 * issue button. The book id and start tab are read from arguments in onAttach. That must happen
 * before the lazy view model and pager adapter are first touched, since both capture bookId when
 * created. onAttach asks the repository for the book and pushes it into the view model's
 * bookSubject, and onViewCreated subscribes to that subject to fill the header. View-bound
 * subscriptions live in disposables and are cleared in onDestroyView along with the binding.
 */
package app.ui.comment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.CommentAllBinding
import com.bumptech.glide.load.resource.bitmap.i_2
import com.bumptech.glide.load.resource.bitmap.o_2
import com.facebook.internal.o0_2
import com.google.common.base.l_2
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.elritix.domain.model.Book
import app.R
import app.ui.bookdetail.CommentDialog
import app.ui.bookdetail.TabNavigatorAdapter
import app.ui.bookdetail.comment.TaggedFunctionHolder
import indicator.PreviewPageChangeListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import support.requestBook
import support.viewClicks

class CommentFragment : Fragment() {
    /**
     * Created on first access with whatever bookId holds then. Its first use is in onViewCreated,
     * after onAttach has set the id.
     */
    val mCommentAdapter by lazy {
        CommentPagerAdapter(childFragmentManager, bookId)
    }

    /**
     * onDestroyView clears rather than disposes it, so it can accept new subscriptions when the
     * view is created again.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on that
     * window.
     */
    var binding: CommentAllBinding? = null
    var bookId: Int = 0
    val tabTitles = ArrayList<String>()
    var selectPosition = 0
    val mViewModel: CommentViewModel by lazy {
        CommentViewModel(bookId, RepositoryProvider.provideBookshelfRepository())
    }

    companion object {
        const val ARG_BOOK_ID = "bookId"
        const val EXTRA_BOOK_ID = "book_id"
        const val EXTRA_SELECT_POSITION = "select_position"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no arguments, bookId and selectPosition both stay 0.
        val bundle = arguments
        bundle?.let {
            bookId = it.getInt(ARG_BOOK_ID)
            selectPosition = it.getInt(EXTRA_SELECT_POSITION)
        }
        // This is the first access to the lazy view model, so it is built with the bookId just
        // read.
        val viewModel = mViewModel
        val book = viewModel.repository.requestBook(viewModel.bookId)
        val observer = ConsumerSingleObserver<Any>(
            TaggedFunctionHolder(27, { loaded: Any? -> viewModel.bookSubject.onNext(loaded as Book) }),
            TaggedFunctionHolder(28, { _: Any? -> })
        )
        book.g(observer)
        // This subscription belongs to the view model, not to disposables, so it is not cleared
        // when the view is destroyed.
        viewModel.addDisposable(observer)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CommentAllBinding.bind(inflater.inflate(R.layout.comment_frag, container, false))
        return binding!!.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding keeps the fragment from holding destroyed views between
        // onDestroyView and the next onCreateView.
        binding = null
        disposables.clear()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bookSubject = mViewModel.bookSubject
        val onErrorMissing = io.reactivex.internal.functions.b_2.e
        val emptyAction = io.reactivex.internal.functions.b_2.d
        // Each Book emitted on bookSubject refills the cover image, title and subclass text.
        disposables.add(l_2.j(bookSubject, bookSubject, "hide(...)").d(AndroidSchedulers.mainThread()).g(
            TaggedFunctionHolder(14, { loaded: Any? -> val book = loaded as Book
                val url = book.cover?.vert
                com.bumptech.glide.b_2.b(context).d(this)
                    .l(url)
                    .a(com.bumptech.glide.request.f().v(o_2.d, i_2()))
                    .I(l3.b_2.d())
                    .E(binding!!.itemSubscribeRecordCover)
                binding!!.commentFragTitleBookname.text = book.name
                // With an empty category only the subcategory shows; otherwise both are joined,
                // e.g. category "A" and subcategory "B" give "A/B".
                val subclass = if (book.categoryName.isEmpty()) book.subcategoryName
                else book.categoryName + "/" + book.subcategoryName
                binding!!.commentFragTitleSubclass.text = subclass
            }), onErrorMissing, emptyAction
        ))
        binding!!.toolbar.apply {
            title = getString(R.string.comment_all_toolbar_title)
            setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            setNavigationOnClickListener(o0_2(this@CommentFragment, 14))
        }
        // Keeps up to two pages on each side of the current one alive, so both tabs stay loaded
        // while switching.
        binding!!.commentAllPager.offscreenPageLimit = 2
        binding!!.commentAllPager.setScroll(false)
        binding!!.commentAllPager.adapter = mCommentAdapter
        tabTitles.apply {
            add(getString(R.string.comment_tab_recommend))
            add(getString(R.string.comment_tab_latest))
        }
        binding!!.magicIndicatorTab.run {
            navigator = CommonNavigator(requireContext()).apply {
                isAdjustMode = true
                adapter = TabNavigatorAdapter(this@CommentFragment, 1)
            }
            binding!!.commentAllPager.addOnPageChangeListener(PreviewPageChangeListener(this, 0))
        }
        // Set after the adapter is attached so the start tab from the arguments takes effect.
        binding!!.commentAllPager.currentItem = selectPosition
        val issueListener = binding!!.commentListIssue.viewClicks()
            .g(TaggedFunctionHolder(13, { _: Any? ->
                if (RepositoryProvider.getCoreStoreVersion() > 0) {
                    CommentDialog(requireContext(), 1).apply {
                        bookId = this@CommentFragment.bookId
                        chapterId = 0
                    }.show()
                } else {
                    AppUtil.showLogin(requireActivity().supportFragmentManager)
                }
            }), onErrorMissing, emptyAction)
        disposables.add(issueListener)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Each of these lifecycle overrides calls super first and then only reports the event to
     * FragmentTrackHelper.
     */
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

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }
}
