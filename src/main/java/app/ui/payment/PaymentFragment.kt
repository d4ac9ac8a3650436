package app.ui.payment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.binding.PaymentListBinding
import app.bookstore.model.ActBanner
import app.view.LoadingDialog
import billing.PaymentClient
import com.evbetor.app.util.ToastUtils
import com.evbetor.app.widget.NewStatusLayout
import group.deny.platform_google.payment.GoogleIabClient
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import model.PaymentChannel
import model.PaymentChannels
import model.PaymentResult
import model.PurchaseProduct
import model.Sku
import purchase.PaymentItemState
import resource.ComponentResource
import resource.ErrorState
import resource.LoadingState
import rx.AppSchedulers
import java.util.Locale

/**
 * The top-up page: the payment channels, the products of the chosen channel, and the purchase of
 * one. A product is bought by creating its order on the server, then paying for it in the
 * channel's store; the store's purchase is completed on the server before it counts.
 */
class PaymentFragment : Fragment() {

    private var binding: PaymentListBinding? = null
    private val disposables = CompositeDisposable()
    private val controller = PaymentController()

    /** The page's arguments, as PayActivity passes them. */
    val sourcePage = lazy { arguments?.getString("source_page") }
    val source = lazy { arguments?.getString("source") }
    val eventType = lazy { arguments?.getString("event_type") }
    val eventId = lazy { arguments?.getString("event_id") }
    private val autoBack by lazy { arguments?.getBoolean("auto_back") ?: false }

    /** The stores this page can pay through, by channel code. */
    private val paymentClients: Map<String, PaymentClient> by lazy {
        linkedMapOf<String, PaymentClient>("googleplay" to GoogleIabClient(requireContext()))
    }

    val viewModel: PaymentViewModel by lazy {
        ViewModelProvider(
            this,
            PaymentViewModelFactory(sourcePage.value, paymentClients.keys.toList(), paymentClients)
        ).get(PaymentViewModel::class.java)
    }

    fun viewModel(): PaymentViewModel = viewModel

    val loadingDialog by lazy { LoadingDialog(requireContext()) }

    /** Set when the user asked to restore purchases, so an empty restore is reported. */
    var restoreRequested = false

    /** The code of the channel whose products are shown. */
    var currPlatform: String = ""

    /** The channels offered, in the server's order. */
    var productItems: List<PaymentChannelOption> = emptyList()

    var selectedChannel: PaymentChannelOption? = null

    /** The store's details of the products being bought, by product id. */
    val productMap = LinkedHashMap<String, Any?>()

    /** The product whose order is being created or paid. */
    var pendingProduct: PurchaseProduct? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.payment_frag, container, false)
        binding = PaymentListBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.paymentList.layoutManager = LinearLayoutManager(requireContext())
        binding.paymentList.adapter = controller.adapter
        controller.setOnEpoxyItemClickedListener(PaymentClickListener2(this))
        binding.paymentStatus.setState(NewStatusLayout.State.LOADING, false)

        // Every store is connected while the page lives; its purchases go to the view model.
        paymentClients.values.forEach { client ->
            if (client is GoogleIabClient) {
                disposables.add(
                    Observable.merge(
                        client.purchaseHelper.observePurchased(),
                        client.purchaseHelper.observeRestored().doOnNext { onRestored(it) }
                    ).subscribe { bills -> bills.forEach { viewModel.billsSubject.onNext(it) } }
                )
                disposables.add(
                    client.purchaseHelper.observeFailed()
                        .observeOn(AppSchedulers.main())
                        .subscribe { onPurchaseFailed() }
                )
            }
        }

        disposables.add(
            viewModel.channelsState.observeOn(AppSchedulers.main()).subscribe { onChannels(it) }
        )
        disposables.add(
            viewModel.productsState.observeOn(AppSchedulers.main()).subscribe { onProducts(it) }
        )
        disposables.add(
            viewModel.orderState.observeOn(AppSchedulers.main()).subscribe { onOrder(it) }
        )
        disposables.add(
            viewModel.purchaseState.observeOn(AppSchedulers.main()).subscribe {
                loadingDialog.message = getString(R.string.wait_server_deliver)
                loadingDialog.show()
            }
        )
        disposables.add(
            viewModel.purchaseResults.observeOn(AppSchedulers.main()).subscribe { onPurchaseCompleted(it) }
        )
        disposables.add(
            viewModel.actOperationResults.observeOn(AppSchedulers.main()).subscribe {
                if (it is ActBanner) controller.setActBanner(it)
            }
        )
    }

    private fun onChannels(state: Any) {
        val resource = state as? ComponentResource<*> ?: return
        val binding = binding ?: return
        when (resource.state) {
            is LoadingState -> binding.paymentStatus.setState(NewStatusLayout.State.LOADING, false)
            is ErrorState -> binding.paymentStatus.setState(NewStatusLayout.State.ERROR, false)
            else -> {
                val channels = when (val data = resource.data) {
                    is PaymentChannels -> data.channels
                    is List<*> -> data.filterIsInstance<PaymentChannel>()
                    else -> emptyList()
                }
                // Only the channels a store of this app pays through, or the server handles alone.
                val country = Locale.getDefault().country
                productItems = channels.map { PaymentChannelOption(it, country) }
                if (productItems.isEmpty()) {
                    binding.paymentStatus.setState(NewStatusLayout.State.EMPTY, false)
                    return
                }
                val selected = productItems.firstOrNull { it.channelCode == currPlatform } ?: productItems[0]
                selectChannel(selected)
            }
        }
    }

    fun selectChannel(option: PaymentChannelOption) {
        selectedChannel = option
        currPlatform = option.channelCode
        controller.updateCurrentChannel(option.channelName)
        viewModel.fetchProductListByChannel(option.channelCode, option.channelName, true)
    }

    private fun onProducts(state: Any) {
        val binding = binding ?: return
        when (state) {
            // A store's connection: without it nothing can be bought through that store.
            is Boolean -> loadStoreProducts(state)
            is ComponentResource<*> -> when (state.state) {
                is LoadingState -> binding.paymentStatus.setState(NewStatusLayout.State.LOADING, false)
                is ErrorState -> binding.paymentStatus.setState(NewStatusLayout.State.ERROR, false)
                else -> {
                    val skus = (state.data as? List<*>)?.mapNotNull {
                        when (it) {
                            is Sku -> it
                            is PurchaseProduct -> Sku(it)
                            else -> null
                        }
                    } ?: emptyList()
                    if (skus.isEmpty()) {
                        binding.paymentStatus.setState(NewStatusLayout.State.EMPTY, false)
                    } else {
                        binding.paymentStatus.setState(NewStatusLayout.State.CONTENT, false)
                        controller.setProducts(productItems.map { it.channel }, skus)
                    }
                }
            }
        }
    }

    /**
     * On each answer of the channel's store: the channel's products as the server lists them, each
     * with the store's details where the [connected] store knows it.
     */
    private fun loadStoreProducts(connected: Boolean) {
        val client = paymentClients[currPlatform] as? GoogleIabClient
        disposables.add(
            io.reactivex.Single.wrap(viewModel.paymentRepository.getProductList(currPlatform, "app"))
                .flatMap { products ->
                    val list = (products as List<*>).map { it as PurchaseProduct }
                    val details = if (connected && client != null) client.queryProducts(list.map { it.productId })
                    else io.reactivex.Single.just(emptyList())
                    details.map { found -> list.map { p -> Sku(p, found.firstOrNull { it.productId == p.productId }) } }
                }
                .map<Any> { ComponentResource(it) }
                .onErrorReturn { ComponentResource(ErrorState(0, ""), null) }
                .observeOn(AppSchedulers.main())
                .subscribe { onProducts(it) }
        )
    }

    /** The server's answer to an order: pays for it in the channel's store. */
    private fun onOrder(state: Any) {
        val resource = state as? ComponentResource<*>
        val product = pendingProduct
        if (resource == null || resource.state is ErrorState || product == null) {
            loadingDialog.dismiss()
            ToastUtils.show(requireContext(), getString(R.string.text_create_order_failed))
            return
        }
        val client = paymentClients[currPlatform] as? GoogleIabClient
        val details = productMap[product.productId] as? com.android.billingclient.api.ProductDetails
        val activity = activity
        val orderId = orderIdOf(resource.data)
        // A channel that no store of this app pays through: the order waits to be paid there.
        if (client == null && resource.data is model.PaymentOrder) {
            loadingDialog.dismiss()
            PendingOrderFragment.newInstance(resource.data).show(childFragmentManager, "PendingOrderFragment")
            return
        }
        // The order stays unpaid unless the store takes the payment.
        if (client == null || details == null || activity == null ||
            !client.launchPurchase(activity, details, orderId)
        ) {
            onPurchaseFailed()
        }
    }

    /**
     * The created order's id; empty when the answer does not carry it (the purchase is then matched
     * to the order the repository kept for its sku when it is completed).
     */
    private fun orderIdOf(order: Any?): String = (order as? model.PaymentOrder)?.id ?: ""

    private fun onPurchaseFailed() {
        if (!isAdded) return
        loadingDialog.dismiss()
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_title_error_purchase)
            .setMessage(R.string.dialog_text_error_other)
            .setPositiveButton(R.string.confirm, null)
            .show()
    }

    private fun onRestored(bills: List<PaymentItemState>) {
        if (!restoreRequested) return
        restoreRequested = false
        AppSchedulers.main().scheduleDirect {
            if (!isAdded) return@scheduleDirect
            if (bills.isEmpty()) {
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.dialog_text_error_no_content)
                    .setPositiveButton(R.string.confirm, null)
                    .show()
            } else {
                ToastUtils.show(requireContext(), getString(R.string.text_restore_order_success, bills.size))
            }
        }
    }

    /** A purchase the server completed: the store may now consume it. */
    private fun onPurchaseCompleted(result: Any) {
        loadingDialog.dismiss()
        val payment = result as? PaymentResult ?: return
        paymentClients[payment.channel.ifEmpty { currPlatform }]
            ?.consumePurchase(payment.sku, payment.purchaseToken)
        pendingProduct = null
        payment.dialogRecommend?.let { recommend ->
            app.view.RechargeSuccessDialog(requireContext(), getString(R.string.recharge_success)).apply {
                callback = ExitConfirmListener(autoBack, this@PaymentFragment)
                bindRecommend(recommend)
            }.show()
        }
        viewModel.requestPaymentChannels(true)
        if (autoBack && payment.dialogRecommend == null) activity?.finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        disposables.clear()
        controller.setOnEpoxyItemClickedListener(null)
        binding = null
        super.onDestroyView()
    }
}
