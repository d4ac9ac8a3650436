/*
 * Shows a pending-order dialog with the order id, price, coins and premium, all read lazily from
 * the fragment arguments, plus a countdown of the time left to pay. Views are bound in
 * onViewCreated and then filled, and the countdown starts last. Touches outside the dialog do not
 * close it. The dialog dismisses itself on cancel, on continue, or when the countdown reaches
 * zero.
 */
package dmw.xsdq.app.ui.billing

import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evbetor.app.widget.CountDownChronometer
import dmw.xsdq.app.R

class PendingOrderFragment : DialogFragment()
{
  /**
   * Each value is read once from the arguments on first use. Missing arguments give an empty id,
   * NO_VALUE or 0.0; Bundle.getInt also returns 0 for a missing key.
   */
  private val mId  by lazy { return@lazy this.arguments?.getString("id") ?: "" }
  private val mCoin  by lazy { return@lazy this.arguments?.getInt("coin") ?: NO_VALUE }
  private val mPremium  by lazy { return@lazy this.arguments?.getInt("premium") ?: NO_VALUE }
  private val mPrice  by lazy { return@lazy this.arguments?.getDouble("price") ?: 0.0 }
  private val mExpiryTime  by lazy { return@lazy this.arguments?.getInt("expiryTime") ?: NO_VALUE }


  lateinit var mOrderIdView : TextView
  lateinit var mPriceView : TextView
  lateinit var mCoinView : TextView
  lateinit var mPremiumView : TextView
  lateinit var mPrice2View : TextView
  lateinit var mTimer : CountDownChronometer
  lateinit var mCancelView: View
  lateinit var mContinueView: View






  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
  }


  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return  inflater.inflate(R.layout.pending_order_frag, container, false)
  }

  override fun onStart() {
    super.onStart()
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog window spans the full width and
    // wraps its height.
    dialog?.window?.setLayout(-1,-2)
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
    dialog?.setCanceledOnTouchOutside(false)
    mCancelView.setOnClickListener {
      dismissAllowingStateLoss()
    }




    mContinueView.setOnClickListener {
      dismissAllowingStateLoss()
    }

    // On each tick the chronometer's own text is wrapped in the text_last_payment_time string;
    // ticks with empty text are skipped.
    mTimer.setOnChronometerTickListener {
        val lastTime = it?.text
        if (lastTime.isNullOrEmpty()) return@setOnChronometerTickListener
        val msg = getString(R.string.text_last_payment_time , lastTime)
        it.text = msg
        // Milliseconds left are integer-divided to seconds. For example, 5,500 ms gives 5, and 999
        // ms gives 0, which dismisses the dialog. A null base falls back to 1000 ms, giving 1
        // second, so it does not dismiss.
        val allTimeSecLeft  = ( it.base?.minus(SystemClock.elapsedRealtime()) ?:1000) / 1000
        if (allTimeSecLeft <= 0)
        {
            dismissAllowingStateLoss()
        }

    }
    mOrderIdView?.text = mId
    mPriceView.text = "US$$mPrice"
    mPrice2View.text = getString(R.string.text_pending_order_price, "US$$mPrice")
    mPremiumView.text = mPremium.toString()
    mCoinView.text = mCoin.toString()

    // expiryTime is multiplied by 1000, so 900 becomes 900000.
    mTimer.time = mExpiryTime.toLong().times(1000)
    mTimer.startCountDown()



  }




  override fun onDestroyView() {
    super.onDestroyView()

  }

  companion object
  {
    // Fallback for absent int arguments; it is displayed as "0".
    const val NO_VALUE = 0
  }
}
