/*
 * Shows a user's discount card as one vertically stacked list: a VirtualLayoutManager drives a
 * delegate adapter, and each successful card from the user view model refills it with the card,
 * privilege, banner, rank and recommended-book sections in a fixed order. Subscriptions made in
 * onViewCreated feed the list, the header's profile and expiry info, and the savings dialog, all
 * observed on AppSchedulers.main(). They are cleared in onDestroyView, which also unregisters the
 * pay-result receiver. Header and title clicks come back to onClick, which opens a payment sheet
 * for the current card or shows the rule or savings dialog once it has been built. Both view
 * models are started in onAttach and released in onDetach.
 */
package app.ui.discount

import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.facebook.internal.d_2
import com.facebook.login.j_2
import com.google.android.gms.measurement.internal.v_2
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil
import com.evbetor.app.widget.NewStatusLayout
import com.evbetor.app.widget.StatusLayoutHelper
import app.R
import app.bookstore.model.DiscountAction
import app.bookstore.model.DiscountCardData
import model.DiscountInfo
import model.DiscountReductionInfo
import app.bookstore.model.UserInfo
import app.binding.RuleDialogBinding
import app.discount.DiscountBannerAdapter
import app.discount.DiscountUserCardAdapter
import app.discount.DiscountMidViewAdapter
import app.discount.PrivilegeAdapter
import app.discount.RankAdapter
import app.discount.BookAdapter
import app.discount.VirtualDelegateAdapter
import app.discount.TitleAdapter
import dialog.ProductDetailDialog
import app.ui.discount.user.DiscountUserViewModel
import app.ui.discount.user.UserEventType
import app.ui.discount.user.Success
import app.ui.discount.user.Error
import app.ui.accountcenter.DiscountInfoViewModel
import broadcast.BroadcastHelper
import schedulers.AppSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Implements View.OnClickListener so the fragment itself can be handed to the header and title
 * adapters as their click listener.
 */
class DiscountUserFragment : Fragment(), View.OnClickListener {

    private lateinit var toolbar: Toolbar
    private lateinit var userList: RecyclerView
    private lateinit var statusLayout: NewStatusLayout

    /**
     * Set on every Success emission and read by onClick; while it is null, the open button does
     * nothing.
     */
    private var product: DiscountCardData? = null

    /**
     * Created in onViewCreated; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var recommendAdapter: VirtualDelegateAdapter

    /** The list's delegate adapter, for the recommended-book click listener. */
    internal val mRecommendAdapter: VirtualDelegateAdapter
        get() = recommendAdapter
    private lateinit var layoutManager: VirtualLayoutManager

    /**
     * Holds every subscription made in onViewCreated so they can be dropped together when the view
     * goes away.
     */
    private val disposables = CompositeDisposable()
    private var statusHelper: StatusLayoutHelper? = null

    private val discountViewModel by lazy { DiscountInfoViewModel() }
    /**
     * Lazy, so it is first created in onAttach by the dataSubject call, and the same instance is
     * released in onDetach.
     */
    internal val viewModel by lazy { DiscountUserViewModel(RepositoryProvider.provideUserRepository()) }

    private val headerAdapter by lazy { DiscountUserCardAdapter() }
    private val bannerAdapter by lazy { DiscountBannerAdapter() }
    /**
     * Starts with an empty list, so the adapter has nothing to bind until a card supplies
     * privileges.
     */
    private val privilegesAdapter by lazy { PrivilegeAdapter().apply { privileges = ArrayList() } }
    private val rankAdapter by lazy { RankAdapter().apply { ranks = arrayListOf() } }
    /**
     * Starts with no books and an end time of 0; both are overwritten when a card has recommended
     * books.
     */
    internal val recommendBookAdapter by lazy { BookAdapter().apply { endTime = 0;books = arrayListOf() } }
    /**
     * Stays null until the first Success, so a rule click before then is a no-op.
     */
    private var dialog: j_2? = null
    /** The savings in detail, shown from the header's savings line. */
    private var productDetailDialog: ProductDetailDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel.dataSubject.onNext(0)
        discountViewModel.observeActions()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.discount_card_open_act -> {
                product?.let { product ->
                    if (product.sku.isEmpty()) {
                        AppUtil.showToast(requireContext(), getString(R.string.payment_sku_not_support))
                        return
                    }
                    // Direct payment sheet for this product, opened from the discount list
                    v_2.k(
                        product.sku,
                        null,
                        null,
                        5,
                        product.amount.toString(),
                        product.price,
                        "discount_list",
                        null,
                        null,
                        null,
                        1806
                    ).show(childFragmentManager, "DirectPaymentFragment")
                }
            }

            // No-op until reductionSubject has emitted at least once and setUpDetail has built the
            // dialog.
            R.id.discount_user_card_save_total -> productDetailDialog?.show()

            R.id.discount_title_user_rule -> {
              dialog?.show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.discount_user_frag, container, false)

    override fun onDestroyView() {
        // clear rather than dispose, so the same CompositeDisposable can accept new subscriptions
        // if the view is created again.
        disposables.clear()
        // Pairs with the register call in onViewCreated, so each view lifetime has exactly one
        // registration.
        BroadcastHelper.getInstance(requireContext()).unregister(payResultReceiver)
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        viewModel.release()
        discountViewModel.release()
    }

    override fun onResume() {
        super.onResume()
        androidx.credentials.v_2.k(requireActivity().window, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        userList = view.findViewById(R.id.discount_user_list)
        statusLayout = view.findViewById(R.id.discount_user_status)

        toolbar.setTitle(R.string.title_discount_user_product)
        toolbar.setNavigationOnClickListener(
            DiscountUserClickListener(
                this,
                0
            )
        )

        layoutManager = VirtualLayoutManager(requireContext())
        userList.isNestedScrollingEnabled = false
        userList.layoutManager = layoutManager
        // The delegate adapter is bound to the same layout manager set on the list just above, and
        // the list needs that manager before its adapter is attached.
        recommendAdapter = VirtualDelegateAdapter(layoutManager, true)
        userList.adapter = recommendAdapter

        // Routes header taps, such as the open and savings views, to onClick.
        headerAdapter.clickListener = this
        userList.j(DiscountRecommendBinder(this))

        // Inside apply, this refers to the helper, so the retry listener needs
        // this@DiscountUserFragment.
        statusHelper = StatusLayoutHelper(statusLayout).apply {
            setEmptyState(R.drawable.img_list_empty, getString(R.string.state_list_empty))
            showErrorWithRetry(
                getString(R.string.state_error),
                DiscountUserClickListener(this@DiscountUserFragment, 1)
            )
        }
        disposables.addAll(
            viewModel.userInfoSubject.hide().observeOn(AppSchedulers.main())
                .doOnNext {
                    when (it) {
                        is Success -> {
                            val discountCardData = it.item
                            // Kept so onClick can read the sku, amount and price of the latest
                            // card.
                            product = discountCardData
                            statusHelper?.showContent()
                            // A reload (the user changed) rebuilds the sections rather than adding them again.
                            recommendAdapter.clear()
                            // Rebuilt on every Success so its rule text matches the latest card
                            // description.
                            dialog = j_2(requireContext(), 4, 0.toByte())
                            (dialog?.b as RuleDialogBinding).ruleDesc.text = discountCardData.description
                            headerAdapter.cardInfo = discountCardData
                            headerAdapter.notifyDataSetChanged()
                            // The header is always the first section; every later section is
                            // optional.
                            recommendAdapter.addAdapter(headerAdapter)
                            val pris = discountCardData.privileges
                            // The title and its list are added together, so an empty privilege
                            // list leaves out both.
                            if (pris.isNotEmpty()) {
                                val titleAdapter = TitleAdapter(
                                    getString(R.string.discount_product_user_privilege),
                                    0,
                                    true
                                ).apply {
                                    backgroundColor = Color.parseColor("#F9FBFF")
                                    // Only this title gets the fragment as click listener, so
                                    // rule-dialog taps arrive through it.
                                    clickListener = this@DiscountUserFragment
                                }
                                privilegesAdapter.privileges = pris
                                privilegesAdapter.notifyDataSetChanged()
                                recommendAdapter.addAdapter(titleAdapter)
                                recommendAdapter.addAdapter(privilegesAdapter)
                            }
                            val banner = discountCardData.banner
                            // The banner section is skipped when it has no image URL.
                            if (banner.imageUrl.isNotEmpty()) {
                                bannerAdapter.banner = banner
                                bannerAdapter.notifyDataSetChanged()
                                recommendAdapter.addAdapter(bannerAdapter)
                            }
                            val ranks = discountCardData.ranks
                            if (ranks.isNotEmpty()) {
                                rankAdapter.ranks = ranks
                                rankAdapter.notifyDataSetChanged()
                                // Order is title, ranks, then a mid view; all three are added only
                                // when ranks exist.
                                recommendAdapter.addAdapter(
                                    TitleAdapter(
                                        getString(R.string.discount_product_user_rank_hint),
                                        0,
                                        false
                                    )
                                )
                                recommendAdapter.addAdapter(rankAdapter)
                                recommendAdapter.addAdapter(DiscountMidViewAdapter())
                            }
                            val recommend = discountCardData.recommend
                            // The same endTime feeds both the book adapter and its title. For
                            // example, a card with only a banner and books yields header, banner,
                            // title, books and closing title, which is five adapters.
                            if (recommend.books.isNotEmpty()) {
                                val endTime = recommend.endTime
                                recommendBookAdapter.endTime = endTime
                                recommendBookAdapter.books = recommend.books
                                recommendBookAdapter.notifyDataSetChanged()
                                recommendAdapter.addAdapter(
                                    TitleAdapter(
                                        recommend.title,
                                        endTime,
                                        false
                                    )
                                )
                                recommendAdapter.addAdapter(recommendBookAdapter)
                            }
                            // Appended unconditionally, so even a card with no optional sections
                            // shows the header plus this untitled title.
                            recommendAdapter.addAdapter(TitleAdapter("", 0, false))
                            // A single refresh after all sections have been added, rather than one
                            // per addAdapter call.
                            recommendAdapter.notifyDataSetChanged()
                        }

                        // RETRY changes nothing on screen.
                        UserEventType.RETRY -> {}
                        UserEventType.LOADING -> statusHelper?.showError()
                        is Error -> {
                            // Shows the error state with its retry action and also toasts the
                            // server message.
                            statusHelper?.showError()
                            AppUtil.showToast(requireContext(), it.message)
                        }
                    }
                }.subscribe(),
            viewModel.reflashSubject.hide().observeOn(AppSchedulers.main())
                .subscribe(this::setUpUser),
            viewModel.reductionSubject.hide().observeOn(AppSchedulers.main())
                .subscribe(this::setUpDetail),
            discountViewModel.requestSubject.hide().observeOn(AppSchedulers.main())
                .doOnNext {
                    // Each emission must be a DiscountInfo, or the cast throws ClassCastException
                    // inside the stream.
                    headerAdapter.expiryInfo = DiscountAction((it as DiscountInfo).expiryTime)
                    headerAdapter.notifyDataSetChanged()
                }.subscribe()
        )
        // Sent only after the subscriptions above exist, so whatever requestSubject emits in
        // response reaches the expiry handler.
        discountViewModel.updateSubject.onNext(1)
        BroadcastHelper.getInstance(requireContext())
            .register(payResultReceiver, IntentFilter("elritix.intent.action.PAY_RESULT"))
    }

    /**
     * Property initialisers run at construction, so this exists before onViewCreated registers it,
     * and the same object is later unregistered.
     */
    private val payResultReceiver = d_2(this, 11)

    /**
     * Builds a new dialog on each emission and replaces the previous one, which the savings click
     * then shows. For example, a chapterCount of 12 is put into the subscribe-chapter format
     * string.
     */
    private fun setUpDetail(d: DiscountReductionInfo) {
        productDetailDialog = ProductDetailDialog(requireContext()).apply {
            binding.subscribeChapterText.text = String.format(
                context.getString(R.string.discount_product_detail_subscribe_chapter),
                d.chapterCount
            )
            binding.saveCoinText.text = String.format(
                context.getString(R.string.discount_product_detail_save_coin),
                d.saveCoin
            )
            binding.saveCoinTotalText.text = String.format(
                context.getString(R.string.discount_product_detail_save_coin),
                d.saveCoin
            )
            // The reduction list replaces whatever the dialog's adapter held before.
            adapter.setNewData(d.reductionList)
        }
    }

    /**
     * Only the header's profile changes; the other sections and the card data stay as they are.
     */
    private fun setUpUser(u: UserInfo) {
        headerAdapter.userProfile = u
        headerAdapter.notifyDataSetChanged()
    }
}
