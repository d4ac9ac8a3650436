/*
 * Shows a three-column grid of purchase configurations and runs purchases and restores through one
 * payment client per enabled billing platform. Tapping an item starts a purchase directly when
 * only one platform is available; otherwise it starts after the user picks a platform in a chooser
 * dialog. Each purchase records the product detail and asks the view model to create an order.
 * Results come back through the PaymentListener callbacks, which dismiss the loading dialog, show
 * toasts or error dialogs, report events and pass restored purchases to the view model.
 * onViewCreated subscribes to the view model's streams on the main thread and triggers the first
 * refresh.
 */
package dmw.xsdq.app.ui.billing

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.core.base.BaseFragment
import app.core.base.BuildConfig
import app.core.base.feature.billing.CoinHintSpan
import app.core.base.feature.billing.ContactHintSpan
import app.core.base.feature.billing.PaymentViewModel
import app.core.base.feature.billing.PurchaseConfig
import app.core.base.feature.host.PaymentCallback
import app.core.base.widget.LoadingDialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.gms.common.GoogleApiAvailability
import com.evbetor.app.widget.EmptyView

import dmw.xsdq.app.R
import dmw.xsdq.app.ui.payment.PaymentChooseDialog

import group.deny.platform_api.payment.model.ActionStatus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.atomic.AtomicInteger

import lib.common.core.account.AccountHelper
import lib.common.core.util.SpaceItemDecoration
import core.shared.base.util.ViewUtils

import platform.sdk.api.payment.PaymentListener
import platform.sdk.api.payment.model.AcknowledgeResult
import platform.sdk.api.payment.model.ConsumeResult
import platform.sdk.api.payment.model.ProductDetail
import platform.sdk.api.payment.model.PurchaseItem
import platform.sdk.api.payment.model.PurchaseResult
import platform.sdk.client.createPaymentClientFacade
import platform.sdk.impl.analytics.AnalyticsManager
import platform.sdk.impl.analytics.EventReporter

import ui.kit.view.display.res.util.DisplayUtils

import widget.text.link.touch.LinkTouchHelper
import widget.text.link.touch.LinkTouchListener

/**
 * Acts as the PaymentListener for every client built by the facade, so callbacks from all
 * platforms arrive in the same methods and share the counters and flags below.
 */
class PaymentFragment : BaseFragment(), PaymentListener {

    /**
     * Platform key used for event reports; onViewCreated sets it to the first platform and the
     * chooser dialog overwrites it, so reading it before the view exists throws.
     */
    private lateinit var _currPlatform: String
    /**
     * Set only by a restore tap, so restore rounds from other sources stay silent when they find
     * no purchases; cleared after each finished round.
     */
    private var showRestoreEmptyError = false
    /**
     * Number of platforms that have answered the current restore round; onRestoreResult compares
     * it with the platform count and resets it to zero.
     */
    private var restoreCount = 0
    private var callback: PaymentCallback? = null
    private val disposables = CompositeDisposable()
    /**
     * Decides whether onPurchaseFailed shows an alert; each item tap sets it back to true.
     */
    private var showErrorDialog = true
    /**
     * Resolved on first use and needs an attached context; Play services report 0 when available,
     * so any other code counts as unavailable. Example: PLATFORMS ["googleplay", "huawei"] without
     * Play services yields ["huawei"].
     */
    private val _platforms by lazy {
        val isGpBillingAvailable =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
        val platforms = BuildConfig.PLATFORMS.toMutableList()
        // Google Play is dropped when other platforms exist and Play services are unavailable
        if (platforms.size != 1 && isGpBillingAvailable != 0) {
            platforms.remove("googleplay")
        }
        platforms
    }
    /**
     * Map from platform key to payment client, built on the child fragment manager with this
     * fragment as the listener; lookups by key return null for platforms that were removed.
     */
    private val _paymentClients by lazy {
        childFragmentManager.createPaymentClientFacade(this, _platforms)
    }

    /**
     * The factory receives the clients, the source argument and the platform list, so the first
     * access also resolves those lazies.
     */
    private val mViewModel by lazy {
        ViewModelProvider(
            this,
            PaymentViewModel.Factory(_paymentClients, _source, _platforms)
        ).get(PaymentViewModel::class.java)
    }
    private val mAdapter by lazy {
        PurchaseConfigAdapter()
    }

    val mLoadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    /**
     * Defaults to false when there are no arguments or the key is absent.
     */
    private val _autoBack by lazy {
        arguments?.getBoolean("auto_back") ?: false
    }
    private val _source by lazy {
        arguments?.getString("source")
    }

    private val requestCounter = AtomicInteger(0)

    /**
     * False while a restore round is waiting for platforms to answer, true once the last one has
     * answered.
     */
    private var restoreFinished = true

    /**
     * Keeps the product detail of each started order by product id so onConsumeResult can log its
     * price; a later purchase of the same id overwrites the entry, and insertion order is kept.
     */
    private val pendingOrders = LinkedHashMap<String, ProductDetail?>()

    /**
     * Id of the last tapped item; the restore button does nothing while it is empty.
     */
    private var selectedSku = ""

    /**
     * Collects restore results across platforms until every platform has answered.
     */
    private val restoredSkus = arrayListOf<PurchaseItem>()

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mToolbar: Toolbar
    private lateinit var mRestore: TextView

    private lateinit var mEmptyView: EmptyView
    private lateinit var headerCardGroup: View
    private lateinit var headerImage: ImageView
    private lateinit var mHintContactView: TextView
    private lateinit var mHintCoinView: TextView

    companion object

    override fun pageName() = "pay"
    override fun onPageShown() {

    }

    override fun onPageHidden() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.purchase_list_frag, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView = view.findViewById(R.id.purchase_list)
        mToolbar = view.findViewById(R.id.toolbar)
        mRestore = view.findViewById(R.id.purchase_action_restore)
        mEmptyView = EmptyView(requireContext())

        AnalyticsManager.mAnalytics.onPaymentPageShown()

        arguments?.getBoolean("show_title")
        // Three items per row; the header and footer are added to the same adapter.
        mRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        mRecyclerView.addItemDecoration(
            SpaceItemDecoration(1,
                DisplayUtils.dpToPx(16f).toInt(), true)
        )
        mRecyclerView.adapter = mAdapter
        mAdapter.setEmptyView(mEmptyView)
        // Inflated with the list as parent but not attached, so the adapter's header owns the
        // view.
        val header = layoutInflater.inflate(R.layout.purchase_header, mRecyclerView, false).apply {
            headerCardGroup = findViewById(R.id.purchase_header_card_group)
            headerImage = findViewById(R.id.purchase_header_image)
        }
        mAdapter.setHeaderView(header)

        val footer =
            layoutInflater.inflate(R.layout.layout_footer_payment, mRecyclerView, false).apply {
                mHintContactView = findViewById(R.id.payment_hint_contact)
                val spannableString =
                    SpannableString(getString(R.string.payment_hint_text_3))
                // The link span covers the last five characters of the string, whatever the
                // string's length.
                spannableString.setSpan(
                    ContactHintSpan(
                        this@PaymentFragment,
                        Color.LTGRAY, Color.parseColor("#5A94FF"), true
                    ),
                    spannableString.length - 5, spannableString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                mHintContactView.text = spannableString
                mHintContactView.setOnTouchListener(
                    LinkTouchListener(LinkTouchHelper(mHintContactView, null))
                )


                mHintCoinView = findViewById(R.id.payment_hint_coin)
                val spannableString1 =
                    SpannableString(getString(R.string.payment_hint_text_1))
                // The span sits at a fixed distance from the end: for a 40-character string it
                // covers characters 21 to 24, so text changes must keep that offset.
                spannableString1.setSpan(
                    CoinHintSpan(this@PaymentFragment, Color.LTGRAY, Color.parseColor("#5A94FF"), true),
                    spannableString1.length - 19, spannableString1.length - 15,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                mHintCoinView.text = spannableString1

                mHintCoinView.setOnTouchListener(
                    LinkTouchListener(LinkTouchHelper(mHintCoinView, null))
                )

            }
        mAdapter.setFooterView(footer)
        // With no data the header stays visible next to the empty view, while the footer is
        // hidden.
        mAdapter.setHeaderFooterEmpty(true, false)

        // Retry reloads the configuration list, whose stream replaces the adapter data.
        mEmptyView.setRetryListener {
            mViewModel.refresh()
        }
        mToolbar.apply {
            setTitle(R.string.google_play_billing_title)
            setNavigationOnClickListener {
                parentFragmentManager.popBackStack()
            }
        }
        // Starts one restore round across every client; each client answers once through
        // onRestoreResult.
        mRestore.setOnClickListener {
            if (selectedSku.isNotEmpty()) {
                requestCounter.incrementAndGet()
                showRestoreEmptyError = true
                restoreFinished = false
                _paymentClients.values.forEach {
                    it.restorePurchases(selectedSku)
                }
            }
        }

        // The clicked position is passed straight to getItem, which returns null when no item is
        // found there, and the null is skipped.
        mRecyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val item: PurchaseConfig? = mAdapter.getItem(position)
                item?.let {
                    showErrorDialog = true
                    selectedSku = it.product.id
                    // With a single platform no dialog is shown, and _currPlatform keeps the value
                    // set in onViewCreated.
                    if (_platforms.size == 1) {
                        _paymentClients[_platforms[0]]?.let { client ->
                            startPurchase(it.product.id, it.detail, client.channel())
                        }
                    } else {
                        val dialog = PaymentChooseDialog()
                        dialog.setOnPlatformSelectedListener { platform ->
                            _currPlatform = platform
                            _paymentClients[platform]?.let { client ->
                                startPurchase(it.product.id, it.detail, client.channel())
                            }

                        }
                        dialog.show(childFragmentManager, "PaymentChooseDialog")
                    }
                }
            }
        })
        mToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // Must run before any callback that reports events, since those read this value.
        _currPlatform = _platforms[0]

        // Each new list replaces the adapter data and closes the loading dialog; the disposables
        // collect all subscriptions.
        disposables.add(
            mViewModel.skuList.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    mLoadingDialog.dismiss()
                    mAdapter.setNewData(it.toMutableList())
                }
                .subscribe()
        )

        disposables.add(
            mViewModel.orderCallback.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    mLoadingDialog.dismiss()
                }
                .subscribe()
        )

        disposables.add(
            mViewModel.billResult.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    mLoadingDialog.dismiss()
                }
                .subscribe()
        )


        // A completed purchase changes the dialog text; each delivered product is then treated as
        // a successful consume so its price gets logged.
        disposables.add(
            mViewModel.mPurchaseComplete.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { skus ->
                    mLoadingDialog.message = getString(R.string.wait_server_deliver)
                    skus.forEach {
                        onConsumeResult(ConsumeResult(ActionStatus.SUCCESS, it.productId, ""))
                    }
                }
                .subscribe()
        )


        // Any operation event only closes the loading dialog.
        disposables.add(
            mViewModel.mActOperation.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    mLoadingDialog.dismiss()
                }
        )

        // Initial load; the result arrives through the skuList stream subscribed above.
        mViewModel.refresh()


    }

    /**
     * A null id stops here with a toast and no order; otherwise the detail is stored before the
     * order request so a quick consume result can still find the price.
     */
    fun startPurchase(productId: String?, detail: ProductDetail?, channel: String) {
        if (productId == null) {
            ViewUtils.showToast(requireContext(), getString(R.string.text_create_order_failed))
            return
        }

        mLoadingDialog.message = getString(R.string.dialog_text_finish_purchase)
        mLoadingDialog.show()

        pendingOrders[productId] = detail
        mViewModel.createOrder(productId, channel)
    }

    /**
     * Reports a failure event only when a product id exists, using the current platform's channel
     * or "googleplay" when no client matches.
     */
    fun onPurchaseFailed(productId: String, status: String?) {
        // Callbacks can arrive after the fragment is detached, when requireContext would throw.
        if (!isAdded) return
        if (productId.isNotEmpty()) {
            val reportData = mapOf(
                "method" to (_paymentClients[_currPlatform]?.channel() ?: "googleplay"),
                "sku_id" to productId,
                "error_code" to "2020"
            )
            EventReporter.report("purchase_fail", AccountHelper.userId(), reportData)
        }
        mLoadingDialog.dismiss()
        // Uses the supplied status as the message, or a generic error text when it is null.
        if (showErrorDialog) {
            AlertDialog.Builder(requireContext())
                .setMessage(status ?: getString(R.string.dialog_text_error_other))
                .setPositiveButton(getString(R.string.confirm), null)
                .setTitle(getString(R.string.dialog_title_error_purchase))
                .create()
                .show()
        }
    }

    /**
     * Logs revenue only for products that have a stored detail; failed consumes and unknown ids
     * are ignored.
     */
    override fun onConsumeResult(consumeResult: ConsumeResult) {
        if (!isAdded) return
        if (consumeResult.status == ActionStatus.SUCCESS) {
            val order = pendingOrders[consumeResult.productId]
            order?.let {
                AnalyticsManager.logPurchase(it.price, it.currency)
            }
        }
    }

    override fun onAcknowledgeResult(acknowledgeResult: AcknowledgeResult) {

    }

    /**
     * Gathers results until every platform has answered. Example with two platforms: the first
     * returns [A] and is stored; the second returns [A, B], the merged list drops the repeated A,
     * and the toast reports 2.
     */
    override fun onRestoreResult(restoreSkus: List<PurchaseItem>) {
        if (++restoreCount == _platforms.size) {
            restoredSkus.addAll(restoreSkus)
            // Duplicates are removed by PurchaseItem equality, and the HashSet does not keep the
            // original order.
            val purchases = HashSet(restoredSkus).toList()
            if (purchases.isEmpty()) {
                if (showRestoreEmptyError) {
                    AlertDialog.Builder(requireContext())
                        .setMessage(R.string.dialog_text_error_no_content)
                        .setPositiveButton(getString(R.string.confirm), null)
                        .setTitle(R.string.hint_text)
                        .create()
                        .show()
                }
            } else {
                ViewUtils.showToast(
                    requireContext(),
                    getString(R.string.text_restore_order_success, purchases.size)
                )
                mViewModel.restoreSkusSubject(purchases)
            }
            // Resetting here makes the next tap or refresh start a new round with zero answers.
            showRestoreEmptyError = false
            restoredSkus.clear()
            restoreFinished = true
            restoreCount = 0
        } else {
            restoredSkus.addAll(restoreSkus)
        }
    }

    override fun onPurchaseResult(purchaseResult: PurchaseResult) {
        // The branch depends on the enum's position, not its name, so reordering ActionStatus
        // changes which branch runs.
        when (purchaseResult.status.ordinal) {
            0 -> purchaseResult.purchase?.let {
                mViewModel.restoreSkusSubject(listOf(it))
            }
            1 -> {
                mLoadingDialog.dismiss()
            }
            3 -> {
                Toast.makeText(requireContext(), "You have owned the product", Toast.LENGTH_SHORT)
                    .show()
                mViewModel.refresh()
            }
            4 -> {
                val productId = purchaseResult.productId
                mLoadingDialog.dismiss()
                if (isAdded) {
                    Toast.makeText(requireContext(), "用户取消了", Toast.LENGTH_SHORT).show()
                    if (productId.isNotEmpty()) {
                        val reportData = mapOf(
                            "method" to (_paymentClients[_currPlatform]?.channel() ?: "googleplay"),
                            "productId" to productId
                        )
                        EventReporter.report("purchase_cancel", AccountHelper.userId(), reportData)
                    }
                }
            }
            else -> {
                // Every position not matched above is handled as a failure and can show the error
                // dialog.
                onPurchaseFailed(purchaseResult.productId, purchaseResult.message)
            }
        }
    }

    override fun onRestoreSubsResult(restoreSubsSkus: List<PurchaseItem>) {
    }

    /**
     * Only the "huawei" client receives activity results and resume events; other platforms get
     * nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        _paymentClients["huawei"]?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        _paymentClients["huawei"]?.onResume()
    }

    /**
     * The host is stored only when it implements PaymentCallback; otherwise callback stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PaymentCallback) callback =
            context
    }
}
