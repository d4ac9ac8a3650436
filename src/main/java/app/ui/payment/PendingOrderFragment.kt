/*
 * Shows an unpaid order as a dialog that counts down to its expiry. newInstance packs the order's
 * fields into the arguments bundle. onViewCreated binds the views, reads those fields through the
 * lazy values, fills the texts and starts the timer, whose tick listener closes the dialog on
 * timeout. Both buttons only dismiss the dialog.
 */
package app.ui.payment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import app.R

import com.evbetor.app.widget.CountDownChronometer

class PendingOrderFragment : DialogFragment() {

    /**
     * Each lazy value is read once, on first use in onViewCreated, after newInstance has set the
     * arguments. With no arguments the id falls back to an empty string and the numbers to zero.
     */
    private val orderIdLazy = lazy { arguments?.getString(ARG_PENDING_ORDER_ID) ?: "" }

    private val coinLazy = lazy { arguments?.getInt(ARG_PENDING_COIN) ?: 0 }

    private val premiumLazy = lazy { arguments?.getInt(ARG_PENDING_PREMIUM) ?: 0 }

    private val priceLazy = lazy { arguments?.getDouble(ARG_PENDING_PRICE) ?: 0.0 }

    private val expiryTimeLazy = lazy { arguments?.getInt(ARG_PENDING_EXPIRY_TIME) ?: 0 }

    private lateinit var mOrderIdView: TextView

    private lateinit var mPriceView: TextView

    private lateinit var mCoinView: TextView

    private lateinit var mPremiumView: TextView

    private lateinit var mPrice2View: TextView

    private lateinit var mCancelView: View

    private lateinit var mContinueView: View

    private lateinit var mTimer: CountDownChronometer

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.pending_order_frag, container, false)

    override fun onStart() {
        super.onStart()
        // The layout is set in onStart, once the dialog window exists, so the window spans the
        // full width while its height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mOrderIdView = view.findViewById(R.id.pending_order_id)

        mPriceView = view.findViewById(R.id.pending_order_price)

        mCoinView = view.findViewById(R.id.pending_order_coin)

        mCancelView = view.findViewById(R.id.pending_order_cancel)

        mPrice2View = view.findViewById(R.id.pending_order_price_2)

        mContinueView = view.findViewById(R.id.pending_order_continue)

        mTimer = view.findViewById(R.id.pending_order_time)

        mPremiumView = view.findViewById(R.id.pending_order_premium)

        // Taps outside the window no longer close the dialog.
        dialog?.setCanceledOnTouchOutside(false)

        // dismissAllowingStateLoss closes the dialog even after the host state is saved, instead
        // of throwing.
        mCancelView.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mContinueView.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // On timeout the timer dismisses this dialog through the listener.
        mTimer.setOnChronometerTickListener(PendingOrderTickListener(this))

        mOrderIdView.text = orderIdLazy.value

        // The price double is appended as is, so 4.99 shows as US$4.99 and 5.0 shows as US$5.0.
        // The second price view puts the same text into a string resource.
        mPriceView.text = "US\$${priceLazy.value}"

        mPrice2View.text = getString(R.string.text_pending_order_price, "US\$${priceLazy.value}")

        mPremiumView.text = premiumLazy.value.toString()

        mCoinView.text = coinLazy.value.toString()

        // The expiry time argument is given in seconds
        mTimer.setTime(expiryTimeLazy.value * 1000L)
        // For example, an expiry of 900 seconds sets the timer to 900000 ms before it starts.
        mTimer.start()
    }

    companion object {

        private const val ARG_PENDING_ORDER_ID = "id"

        private const val ARG_PENDING_COIN = "coin"

        private const val ARG_PENDING_PREMIUM = "premium"

        private const val ARG_PENDING_PRICE = "price"

        private const val ARG_PENDING_EXPIRY_TIME = "expiryTime"

        /** The prompt for the unpaid [order], counting down to its expiry time (seconds). */
        @JvmStatic
        fun newInstance(order: model.PaymentOrder) = PendingOrderFragment().apply {
            // The expiry time is narrowed with toInt to match the Int that expiryTimeLazy reads
            // back. These keys must match the ones the lazy fields read.
            arguments = androidx.core.os.bundleOf(
                ARG_PENDING_ORDER_ID to order.id, ARG_PENDING_COIN to order.coin,
                ARG_PENDING_PREMIUM to order.premium, ARG_PENDING_PRICE to order.price,
                ARG_PENDING_EXPIRY_TIME to order.expiryTime.toInt()
            )
        }
    }
}
