/*
 * Shows one product in a small sheet and buys it. The views are built in code and switched between
 * three states, loading, product and error, by the show methods. The view model's productSubject
 * drives those states: the fragment subscribes in onViewCreated, then asks for the product, and
 * drops both the subscription and the request in onDestroyView. The purchase itself is handed to a
 * billing fragment added under this sheet.
 */
package app.ui.payment.dialog

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.R
import dmw.xsdq.app.ui.billing.SingleBillDelegateFragment
import io.reactivex.disposables.Disposable
import model.PurchaseProduct
import resource.ResourceState

/**
 * The payment sheet of a single product, opened from the discount pages: it shows the product
 * [ARG_SKU] as the server describes it and buys it through the store when "buy" is tapped. A
 * failed load shows the error with a retry button.
 */
class DirectPaymentFragment : DialogFragment() {

    /**
     * Built directly rather than through a ViewModelProvider, so it lives only as long as this
     * fragment object. A missing ARG_SKU becomes an empty sku id.
     */
    val viewModel: DirectPaymentViewModel by lazy {
        DirectPaymentViewModel(requireArguments().getString(ARG_SKU).orEmpty())
    }

    /**
     * The subscription to productSubject, disposed and nulled in onDestroyView.
     */
    private var productDisposable: Disposable? = null
    /**
     * These views are created in onCreateView; the show methods reach them through safe calls, so
     * they do nothing while a view is null.
     */
    private var title: TextView? = null
    private var price: TextView? = null
    private var message: TextView? = null
    private var progress: ProgressBar? = null
    private var buy: Button? = null
    private var retry: Button? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Tapping outside the sheet cancels it.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // dp(20) at density 2.0 gives 40 pixels on every side.
        val padding = dp(20)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
        }
        title = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            setTypeface(typeface, Typeface.BOLD)
            gravity = Gravity.CENTER
        }
        price = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            gravity = Gravity.CENTER
        }
        message = TextView(context).apply { gravity = Gravity.CENTER }
        progress = ProgressBar(context)
        // Disabled by showLoading and showError, and enabled only once a product is shown.
        buy = Button(context).apply {
            setText(R.string.account_privilege_buy_now)
            setOnClickListener { purchase() }
        }
        retry = Button(context).apply {
            setText(R.string.state_retry)
            setOnClickListener(PaymentClickListener(this@DirectPaymentFragment, PaymentClickListener.TYPE_TRY_AGAIN))
        }
        val wrap = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        root.addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(price, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(8)
        })
        root.addView(message, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(progress, wrap)
        root.addView(buy, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(16)
        })
        root.addView(retry, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The name and price come with the server's answer; until then the sheet is loading.
        title?.text = getString(R.string.title_discount_product)
        showLoading()
        // The subscription is made before fetchProductList runs, so the answer has a subscriber
        // when it arrives.
        productDisposable = viewModel.productSubject.hide().subscribe { resource ->
            val product = resource.data
            val state = resource.state
            // A success without a product counts as an error; its message is then empty, and
            // showError falls back to the retry hint.
            if (state is ResourceState.Error || product == null) {
                showError((state as? ResourceState.Error)?.message.orEmpty())
            } else {
                showProduct(product)
            }
        }
        viewModel.fetchProductList()
    }

    override fun onDestroyView() {
        // Disposing the subscription and clearing the view model ends any request under way; a new
        // view asks for the product again.
        productDisposable?.dispose()
        productDisposable = null
        viewModel.clear()
        super.onDestroyView()
    }

    private fun showLoading() {
        progress?.visibility = View.VISIBLE
        message?.visibility = View.GONE
        buy?.isEnabled = false
        retry?.visibility = View.GONE
    }

    private fun showProduct(product: PurchaseProduct) {
        progress?.visibility = View.GONE
        message?.visibility = View.GONE
        retry?.visibility = View.GONE
        // An empty name or price leaves the text already shown, such as the placeholder title set
        // in onViewCreated.
        if (product.productName.isNotEmpty()) title?.text = product.productName
        if (product.productPrice.isNotEmpty()) price?.text = product.productPrice
        buy?.isEnabled = true
    }

    private fun showError(text: String) {
        progress?.visibility = View.GONE
        message?.visibility = View.VISIBLE
        // An empty error message shows the generic retry hint instead.
        message?.text = text.ifEmpty { getString(R.string.error_retry_hint) }
        buy?.isEnabled = false
        retry?.visibility = View.VISIBLE
    }

    /**
     * Buys the product through the store. The purchase runs in the billing fragment kept under
     * this sheet, which takes the store's answer (request 2020) and completes the order.
     */
    private fun purchase() {
        val manager = childFragmentManager
        // The billing fragment found under the tag is reused, so repeated taps never add a second
        // one. commitNow attaches a new one before purchaseSku is called on it.
        val delegate = manager.findFragmentByTag(BILLING_TAG) as? SingleBillDelegateFragment
            ?: SingleBillDelegateFragment().also {
                manager.beginTransaction().add(it, BILLING_TAG).commitNow()
            }
        delegate.purchaseSku(viewModel.skuId)
    }

    /**
     * The result is truncated: 20 at density 2.625 is 52.5, which becomes 52.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /**
     * Argument keys of the payment sheets; of these, only ARG_SKU is read in this class.
     */
    companion object {
        const val ARG_SKU = "sku_id"
        const val ARG_EVENT_ID = "event_id"
        const val ARG_EVENT_TYPE = "event_type"
        const val ARG_ORDER_TYPE = "order_type"
        const val ARG_AMOUNT = "amount"
        const val ARG_PRICE = "price"
        const val ARG_SOURCE_PAGE = "source_page"
        const val ARG_SOURCE_POSITION = "source_position"
        const val ARG_BOOK_ID = "book_id"
        const val ARG_CHAPTER_ID = "chapter_id"

        /** The tag the billing fragment is kept under; its store results are routed by it. */
        private const val BILLING_TAG = "PaymentDialogFragment"
    }
}
