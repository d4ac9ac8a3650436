/*
 * Shows a discount product's explanation page: a rotating line of savings hints built from the
 * item's rank entries, a three-column grid of privileges with a price footer, the rule text, and a
 * user's avatar and nick. Loading starts in onAttach, when a value is pushed into the view model's
 * refresh subject. onViewCreated binds the views and then subscribes to the data and user-info
 * subjects on the main scheduler. A success state stores productInfo, which the payment action
 * reads later. Subscriptions and the pay-result receiver last only as long as the view and are
 * released in onDestroyView, while the view model is cleared in onDetach.
 */
package app.ui.discount.explain

import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.credentials.v_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import broadcast.BroadcastHelper
import com.bumptech.glide.Glide
import com.facebook.internal.d_2
import com.google.common.base.l_2
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil
import com.evbetor.app.widget.NewStatusLayout
import com.evbetor.app.widget.StatusLayoutHelper
import com.evbetor.app.widget.TextSwitcherAnimator
import de.hdodenhof.circleimageview.CircleImageView
import app.BasePageFragment
import app.R
import io.reactivex.disposables.CompositeDisposable
import app.bookstore.model.ShelfBookResult
import app.bookstore.model.UserInfo
import schedulers.AppSchedulers
import sf.d

class DiscountExplainFragment : BasePageFragment() {
    override fun getPageName() = "discount"
    private lateinit var mToolbar: Toolbar
    private lateinit var mViewPrivilegesList: RecyclerView
    private lateinit var mTextSwitcher: TextSwitcher
    private lateinit var mTextSwitcherGroup: View
    private lateinit var mViewRuleGroup: View
    private lateinit var mViewRuleGroupRule: TextView
    private lateinit var mViewStatus: NewStatusLayout
    private lateinit var userIcon: CircleImageView
    private lateinit var tvName: TextView
    private lateinit var discountCardState: TextView
    private lateinit var discountPrivileges: TextView
    internal var statusHelper: StatusLayoutHelper? = null
    /**
     * Product from the last success state; it stays null until one arrives, and while it is null
     * gotoPayment does nothing.
     */
    internal var productInfo: ShelfBookResult? = null
    /**
     * Animator currently hooked to mTextSwitcher, kept so that a later success state can unhook it
     * before installing a new one.
     */
    private var currentSwitcherAnimator: TextSwitcherAnimator? = null
    /**
     * Holds this view's subscriptions; onDestroyView clears it rather than disposing it, so it can
     * take new ones if the view is created again.
     */
    private val disposables = CompositeDisposable()
    private val privilegesAdapter = DiscountExplainPrivilegesAdapter()
    /**
     * Lazy, so it is built on first use in onAttach and then shared by every view this fragment
     * creates until onDetach clears it.
     */
    internal val mViewModel: DiscountExplainViewModel by lazy {
        DiscountExplainViewModel(RepositoryProvider.provideCategoryRepository())
    }
    /** [mViewModel], under the name the click listener reads it by. */
    internal val viewModel: DiscountExplainViewModel
        get() = mViewModel
    /**
     * Registered in each onViewCreated and unregistered in onDestroyView, so each view registers
     * it once.
     */
    private val payResultReceiver = d_2(this, 12)

    /** Opens the payment sheet of the discount product shown. */
    fun gotoPayment() = LaunchPaymentAction(this).invoke()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts loading as soon as the fragment is attached, before any view exists.
        mViewModel.refreshSubject.onNext(0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.discount_explain_frag, container, false)
    }

    override fun onDestroyView() {
        // Runs before super so the subscriptions stop before the views go; removing the receiver
        // here keeps it balanced with the registration in onViewCreated when the view is rebuilt.
        disposables.clear()
        BroadcastHelper.getInstance(requireContext()).unregisterReceiver(payResultReceiver)
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // The view model outlives single views, so it is cleared only when the fragment leaves its
        // host.
        mViewModel.clear()
    }

    override fun onResume() {
        super.onResume()
        v_2.k(requireActivity().window, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mToolbar = view.findViewById(R.id.toolbar)
        mViewPrivilegesList = view.findViewById(R.id.privileges_list)
        mTextSwitcher = view.findViewById(R.id.discount_explain_switcher)
        mTextSwitcherGroup = view.findViewById(R.id.discount_explain_switcher_group)
        mViewRuleGroup = view.findViewById(R.id.discount_explain_rule_title_group)
        mViewRuleGroupRule = view.findViewById(R.id.discount_explain_rule)
        mViewStatus = view.findViewById(R.id.discount_explain_status)
        userIcon = view.findViewById(R.id.img_user_icon)
        tvName = view.findViewById(R.id.tv_name)
        discountCardState = view.findViewById(R.id.desc_card_discount_state)
        discountPrivileges = view.findViewById(R.id.open_discount_card_act_privileges)

        mToolbar.setTitle(R.string.title_discount_product)
        // One listener class serves several clicks, chosen by a kind number: 1 here for
        // navigation, 2 for retry and 0 for the footer button.
        mToolbar.setNavigationOnClickListener(DiscountExplainClickListener(this, 1))

        // The factory may only be set while the switcher has no children yet
        if (mTextSwitcher.childCount < 2) {
            mTextSwitcher.setFactory(DiscountExplainViewFactory(this))
        }
        // Nested scrolling is off so the grid stays out of the surrounding scroll handling; each
        // row holds three cells.
        mViewPrivilegesList.isNestedScrollingEnabled = false
        mViewPrivilegesList.layoutManager = GridLayoutManager(context, 3)
        mViewPrivilegesList.addItemDecoration(DiscountExplainItemDecoration())
        mViewPrivilegesList.adapter = privilegesAdapter

        // Sets up the empty state with an image and a text, and the error state with a text and a
        // retry listener.
        statusHelper = StatusLayoutHelper(mViewStatus).apply {
            setEmptyState(R.drawable.img_list_empty, getString(R.string.state_list_empty))
            showErrorWithRetry(getString(R.string.state_error), DiscountExplainClickListener(this@DiscountExplainFragment, 2))
        }

        // Each data event is handled on the main scheduler and dispatched by state type; the work
        // happens in doOnNext, so subscribe() takes no consumer.
        disposables.addAll(
            mViewModel.dataSubject.hide().d(AppSchedulers.main())
                .doOnNext(DiscountExplainDispatcher(1) { state ->
                    when (state) {
                        ExplainEventType.LOADING -> statusHelper?.showError()
                        is DiscountExplainSuccessState -> {
                            val item = state.item
                            productInfo = item
                            statusHelper?.showContent()
                            // The hint line is hidden when there are no rank items to rotate.
                            mTextSwitcherGroup.visibility =
                                if (item.rankItems.isEmpty()) View.GONE else View.VISIBLE
                            val spanners = item.rankItems.map {
                                val amount = it.amount
                                val fullText = String.format(
                                    getString(R.string.discount_product_user_save_hint),
                                    it.title,
                                    amount
                                )
                                // Example: an amount of 25 in a 30-character text gives start 30 -
                                // (2 + 2) = 26 and end 28, which covers exactly the two digits;
                                // this holds only while the string resource puts the amount two
                                // characters from the end, formatted as toString formats it.
                                val spanner = SpannableStringBuilder(fullText)
                                // Highlight the amount, which is followed by two more characters
                                spanner.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#5A94FF")),
                                    fullText.length - (amount.toString().length + 2),
                                    fullText.length - 2,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                spanner
                            }
                            // Only one animator drives the switcher at a time: the old one is
                            // removed as an attach listener and given the detach callback by hand,
                            // so a repeated success state does not leave two animators on the same
                            // view.
                            val textSwitcherAnimator = TextSwitcherAnimator(mTextSwitcher, spanners)
                            currentSwitcherAnimator?.let {
                                mTextSwitcher.removeOnAttachStateChangeListener(it)
                                it.onViewDetachedFromWindow(mTextSwitcher)
                            }
                            currentSwitcherAnimator = textSwitcherAnimator
                            mTextSwitcher.addOnAttachStateChangeListener(textSwitcherAnimator)
                            textSwitcherAnimator.repeat()


                            val privileges = item.privileges
                            // Shows the number of privileges in the heading above the grid.
                            discountPrivileges.text = String.format(
                                getString(R.string.open_discount_card_privileges),
                                privileges.size
                            )
                            privilegesAdapter.setNewData(privileges)
                            discountCardState.text = getString(R.string.desc_card_discount_state_text1)

                            // The footer is inflated once; later updates only refresh its price
                            if (privilegesAdapter.footerLayoutCount == 0) {
                                val foot =
                                    LayoutInflater.from(requireContext()).inflate(R.layout.item_privileges_foot, mViewPrivilegesList.parent as ViewGroup, false)
                                // Prices are kept in cents: 1999 becomes 19.99 and is then
                                // formatted with the item's currency.
                                foot.findViewById<TextView>(R.id.item_privilege_foot_price).text =
                                    getString(
                                        R.string.discount_product_price,
                                        AppUtil.formatPrice(item.priceCents / 100f, item.currency)
                                    )
                                foot.findViewById<TextView>(R.id.item_privilege_foot_button)
                                    .setOnClickListener(DiscountExplainClickListener(this, 0))
                                foot.findViewById<TextView>(R.id.item_privilege_header_premium).text =
                                    item.premiumText
                                privilegesAdapter.addFooterView(foot)
                            } else {
                                // The footer exists here because the count is above zero; only its
                                // price is refreshed, and the premium text and click listener stay
                                // as they were set on first inflate.
                                privilegesAdapter.footerLayout
                                    .findViewById<TextView>(R.id.item_privilege_foot_price).text =
                                    getString(
                                        R.string.discount_product_price,
                                        AppUtil.formatPrice(item.priceCents / 100f, item.currency)
                                    )
                            }

                            // The rule section appears only after a success state has arrived.
                            mViewRuleGroup.visibility = View.VISIBLE
                            mViewRuleGroupRule.text = item.ruleText
                        }
                        ExplainEventType.RETRY -> {
                        }
                        is DiscountExplainErrorState -> {
                            // On failure the status layout shows its error view and the state's
                            // message appears as a toast.
                            statusHelper?.showError()
                            AppUtil.showToast(requireContext(), state.message)
                        }
                    }
                })
                .subscribe()
        )

        // User info comes on its own stream and is passed to setUpUser on the main scheduler.
        disposables.add(
            mViewModel.userInfoSubject.hide().d(AppSchedulers.main())
                .subscribe(DiscountExplainDispatcher(2, this::setUpUser))
        )

        val broadcastManager = BroadcastHelper.getInstance(requireContext())

        // The receiver listens for the pay-result action string given here.
        broadcastManager.registerReceiver(payResultReceiver, IntentFilter("elritix.intent.action.PAY_RESULT"))
    }

    /**
     * Loads the avatar into the round image, with the default user drawable passed into the
     * options chain, and shows the nick.
     */
    private fun setUpUser(user: UserInfo) {
        Glide.with(this)
            .load(user.avatar)
            .apply(
                l_2.g(R.drawable.img_user)
                    .g(R.drawable.img_user)
                    .h()
                    .f()
            )
            .into(userIcon)
        tvName.text = user.nick
    }
}
