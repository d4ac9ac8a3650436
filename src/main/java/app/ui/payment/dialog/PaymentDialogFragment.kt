package app.ui.payment.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.ui.payment.PaymentChannelOption
import billing.PaymentClient
import broadcast.BroadcastHelper
import com.android.billingclient.api.ProductDetails
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telrezo.app.analytics.SensorsAnalytics
import group.deny.platform_google.payment.GoogleIabClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import model.PaymentChannelsPayList
import model.PaymentOrder
import model.PurchaseProduct
import model.Sku
import org.json.JSONObject
import resource.ComponentResource
import resource.LoadingState
import resource.ResourceState
import java.util.Locale

/**
 * The payment sheet: the channels the server offers, the SKUs of the chosen one and the confirm
 * bar, built by [controller]. Confirming creates the order and starts the store's purchase flow;
 * the purchase is then completed with the server and the sheet closes, telling the app through a
 * "PAY_RESULT" broadcast. Arguments: "sku_id" (blank for the whole product list), "quantity",
 * "price", "currency" and "source_page".
 */
class PaymentDialogFragment : BottomSheetDialogFragment() {

    private val platforms = listOf("googleplay")

    private val paymentClients: Map<String, PaymentClient> by lazy {
        mapOf<String, PaymentClient>("googleplay" to GoogleIabClient(requireContext()))
    }

    val viewModel: PaymentDialogViewModel by lazy {
        val args = arguments ?: Bundle()
        ViewModelProvider(
            this,
            PaymentDialogViewModelFactory(
                paymentClients,
                RepositoryProvider.currentUserId().toString(),
                platforms,
                args.getString(ARG_SKU).orEmpty(),
                args.getInt(ARG_QUANTITY, 1),
                args.getString(ARG_PRICE).orEmpty(),
                args.getString(ARG_CURRENCY).orEmpty()
            )
        ).get(PaymentDialogViewModel::class.java)
    }

    val controller = PaymentDialogController()

    /** The channels on offer, in the server's order. */
    var paymentOptions: List<PaymentChannelOption> = emptyList()

    /** The code of the channel the SKUs are shown for. */
    var currPlatform: String = ""

    /** The product being bought; set when the confirm bar is tapped. */
    var selectedProduct: PurchaseProduct? = null

    /** The store's details of the product being bought, needed to start its purchase flow. */
    private var selectedDetail: Any? = null

    private val disposables = CompositeDisposable()
    private var progress: ProgressBar? = null
    private var message: TextView? = null
    private var retry: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
        }
        progress = ProgressBar(context)
        message = TextView(context).apply {
            gravity = Gravity.CENTER
            visibility = View.GONE
        }
        retry = Button(context).apply {
            setText(R.string.state_retry)
            visibility = View.GONE
            setOnClickListener(PaymentClickListener(this@PaymentDialogFragment, 2))
        }
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        root.addView(progress, LinearLayout.LayoutParams(wrap, wrap).apply { gravity = Gravity.CENTER_HORIZONTAL })
        root.addView(message, LinearLayout.LayoutParams(width, wrap))
        root.addView(retry, LinearLayout.LayoutParams(wrap, wrap).apply { gravity = Gravity.CENTER_HORIZONTAL })
        root.addView(list, LinearLayout.LayoutParams(width, wrap))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.setOnEpoxyItemClickedListener(PaymentDialogClickListener(this))
        dialog?.setOnDismissListener(PaymentDialogDismissListener(this))
        val vm = viewModel
        disposables.addAll(
            vm.loadingSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe { showLoading() },
            vm.resultSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe { showChannels(it as ComponentResource<*>) },
            vm.stateSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe { showSkus(it as ComponentResource<*>) },
            vm.productSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe { startPurchase(it as ComponentResource<*>) },
            vm.billSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe { showBill(it as ComponentResource<*>) },
            vm.messageSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe { AppUtil.showToast(context, it.toString()) }
        )
        // Purchases made through the store go on to be completed with the server.
        val google = paymentClients["googleplay"] as? GoogleIabClient
        if (google != null) {
            disposables.add(
                google.purchaseHelper.observePurchased()
                    .subscribe { items -> items.forEach { vm.purchaseSubject.onNext(it) } }
            )
        }
        // Purchases the store still holds from an earlier attempt are completed too.
        vm.restoreBills()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /** Starts buying [productId] through [platform]: the server creates the order first. */
    fun updateSkuSelection(productId: String, detail: Any?, platform: String) {
        selectedDetail = detail
        showLoading()
        viewModel.runPaymentTask(productId, platform)
    }

    /** Reports the product about to be bought. */
    fun reportProductView() {
        val product = selectedProduct ?: return
        SensorsAnalytics.track(
            "payment_product_click",
            JSONObject()
                .put("product_id", product.productId)
                .put("channel", currPlatform)
                .put("source_page", arguments?.getString(ARG_SOURCE_PAGE).orEmpty())
        )
    }

    private fun showLoading() {
        progress?.visibility = View.VISIBLE
        message?.visibility = View.GONE
        retry?.visibility = View.GONE
    }

    private fun showError(text: String) {
        progress?.visibility = View.GONE
        message?.visibility = View.VISIBLE
        message?.text = text.ifEmpty { getString(R.string.error_retry_hint) }
        retry?.visibility = View.VISIBLE
    }

    /** The channels on offer; the first one's SKUs are loaded at once. */
    private fun showChannels(resource: ComponentResource<*>) {
        val state = resource.state
        val payList = resource.data as? PaymentChannelsPayList
        if (state is ResourceState.Error || payList == null) {
            showError((state as? ResourceState.Error)?.desc.orEmpty())
            return
        }
        val country = Locale.getDefault().country
        paymentOptions = payList.channels.map { PaymentChannelOption(it, country) }
        val first = paymentOptions.firstOrNull()
        if (first == null) {
            showError("")
            return
        }
        currPlatform = first.channelCode
        controller.updateCurrentChannel(first.channelCode)
        PaymentDialogClickListener(this).onClick(15, first.channelName, null)
    }

    /** The SKUs of the current channel. */
    private fun showSkus(resource: ComponentResource<*>) {
        val state = resource.state
        if (state is LoadingState) {
            showLoading()
            return
        }
        val skus = (resource.data as? List<*>)?.filterIsInstance<Sku>()
        if (state is ResourceState.Error || skus.isNullOrEmpty()) {
            showError((state as? ResourceState.Error)?.desc.orEmpty())
            return
        }
        progress?.visibility = View.GONE
        message?.visibility = View.GONE
        retry?.visibility = View.GONE
        controller.setProducts(paymentOptions.map { it.channel }, skus)
    }

    /** The order is created: the store's purchase flow starts with its id. */
    private fun startPurchase(resource: ComponentResource<*>) {
        val order = resource.data as? PaymentOrder
        val state = resource.state
        if (state is ResourceState.Error || order == null) {
            showError((state as? ResourceState.Error)?.desc.orEmpty())
            return
        }
        progress?.visibility = View.GONE
        val client = paymentClients[currPlatform] as? GoogleIabClient
        val detail = selectedDetail as? ProductDetails
        if (client == null || detail == null ||
            !client.launchPurchase(requireActivity(), detail, order.orderId.ifEmpty { order.id })
        ) {
            showError(getString(R.string.payment_sku_not_support))
        }
    }

    /** The server completed the purchase: the app is told and the sheet closes. */
    private fun showBill(resource: ComponentResource<*>) {
        val state = resource.state
        if (state is ResourceState.Error) {
            showError(state.desc)
            return
        }
        BroadcastHelper.getInstance(requireContext())
            .sendBroadcast(Intent("elritix.intent.action.PAY_RESULT").putExtra("result", true))
        activity?.setResult(Activity.RESULT_OK)
        dismiss()
    }

    companion object {
        const val ARG_SKU = "sku_id"
        const val ARG_QUANTITY = "quantity"
        const val ARG_PRICE = "price"
        const val ARG_CURRENCY = "currency"
        const val ARG_SOURCE_PAGE = "source_page"
    }
}
