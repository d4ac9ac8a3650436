/*
 * Shows ranking categories as tabs over a pager. onViewCreated subscribes to the view model's
 * subject on the main thread and then asks it for the ranking types. setupList puts the returned
 * RankName list into the pager adapter and selects the tab whose type matches the "type" argument;
 * on ErrorState it instead shows a toast and an error state with retry. The subscription and the
 * view model's requests end in onDestroyView.
 */
package dmw.xsdq.app.ui.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RankingTypeBinding
import com.google.common.base.l_2
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil
import com.evbetor.app.widget.StatusLayoutHelper
import com.elritix.data.RankDataRepository
import util.ErrorMessageHelper.getErrorMessage
import app.BasePageFragment
import app.R
import dc.ComponentResource
import domain.ErrorState
import domain.SuccessState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.b_2 as Functions
import app.bookstore.model.RankName
import schedulers.AppSchedulers

class RankingFragment : BasePageFragment() {

  /**
   * Set in onCreateView and cleared only in onDestroy; every binding!! below relies on running
   * between the two.
   */
  private var binding: RankingTypeBinding? = null

  lateinit var mStateHelper: StatusLayoutHelper

  /** The view model, as RankingClickListener reaches it. */
  val viewModel: RankingViewModel
    get() = mViewModel

  private val mViewModel: RankingViewModel by lazy {
    RankingViewModel(
      RankDataRepository(RepositoryProvider.coreStore),
    )
  }

  private val disposables = CompositeDisposable()
  private val mRankingAdapter: RankingPagerAdapter by lazy {
    // Starts with no types, so the pager stays empty until setupList fills it.
    RankingPagerAdapter(childFragmentManager).apply { types = emptyList() }
  }

  private val mType: String by lazy {
    // The ranking type the activity passed in; it is only used to pick the first tab shown.
    arguments?.getString("type") ?: ""
  }

  override fun getPageName(): String = "ranking"

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return RankingTypeBinding.bind(inflater.inflate(R.layout.ranking_frag, container, false))
      .also { binding = it }
      .root
  }

  override fun onDestroy() {
    super.onDestroy()

    binding = null
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Ends the view model's requests and this fragment's subscription together with the view, so
    // setupList is not called for a view that is gone.
    mViewModel.dispose()
    disposables.clear()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding!!.apply {
      toolbar.title = getString(R.string.ranking)
      toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
      toolbar.setNavigationOnClickListener(RankingClickListener(this@RankingFragment, 0))

      // The tabs follow the pager's adapter, whose types arrive later.
      rankingTypeTab.setupWithViewPager(rankingTypePager, true)
      rankingTypePager.adapter = mRankingAdapter
    }
    mStateHelper = binding!!.run {
      StatusLayoutHelper(rankingStatus).apply {
        setEmptyState(R.drawable.img_list_empty, getString(R.string.state_list_empty))
        showErrorWithRetry(getString(R.string.state_error), RankingClickListener(this@RankingFragment, 1))
      }
    }

    mViewModel.subject.hide()
      .observeOn(AppSchedulers.mainThread())
      .subscribe(::setupList, Functions.e, Functions.d)
      .let(disposables::add)
    // Asked once the answer has a subscriber: the subject keeps no answer for a later one.
    mViewModel.loadRankingTypes()
  }

  private fun setupList(resource: ComponentResource) {
    with(resource.state) {
      when (this) {
        is SuccessState -> {
          (resource.data as List<RankName>?)?.let { list ->
            binding!!.rankingTypeTab.visibility = View.VISIBLE
            mStateHelper.showContent()
            mRankingAdapter.apply {
              types = list
              notifyDataSetChanged()
            }
            val index = AppUtil.indexOfFirst(list) { name: RankName -> name.type == mType }
            // Only a positive index moves the pager, and without animation; index 0 is already the
            // current tab, and a negative result leaves the pager in place.
            if (index > 0) binding!!.rankingTypePager.setCurrentItem(index, false)
          }
        }
        is ErrorState -> {
          AppUtil.toast(requireContext(), getErrorMessage(requireContext(), message, code))
          // Hides the tabs so that only the error state with its retry shows.
          binding!!.rankingTypeTab.visibility = View.GONE
          mStateHelper.showError()
        }
      }
    }
  }
}
