/*
 * Shows a fullscreen-themed dialog that announces a coin reward and closes either on the OK button
 * or by itself about three seconds after show(). onCreate inflates the layout and fills in the
 * coin text, and onStart sizes the window. The auto-dismiss timer started in show() is held in a
 * CompositeDisposable, which is cleared when the window detaches.
 */
package app.ads

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.binding.RewardDialogBinding2 as RewardDialogBinding
import app.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import util.dp

class UserEarnedRewardDialog(
    context: Context,
    private val coins: Int
) : Dialog(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen) {

    private val disposables = CompositeDisposable()
    private lateinit var mBinding: RewardDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            RewardDialogBinding.bind(layoutInflater.inflate(R.layout.dialog_user_earned_reward, null, false))
        setContentView(mBinding.root)
        // The string resource is a format pattern, and coins fills its placeholder.
        val coinContent =
            SpannableStringBuilder(context.getString(R.string.gift_dialog_coin).format(coins))
        // Colors characters 0 to 5 of the formatted text, so that text must have at least five
        // characters or setSpan throws.
        coinContent.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            0,
            5,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mBinding.rewardCoin.text = coinContent
        mBinding.rewardOk.setOnClickListener { dismiss() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the pending timer so it cannot call dismiss() on a dialog that has already left
        // the window.
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        // Sizes the window to 288 by 200 dp, converted to pixels by dp().
        window?.setLayout(288.dp(), 200.dp())
    }

    override fun show() {
        super.show()
        // The wait runs on the single-thread scheduler and dismiss() is moved back to the main
        // thread. The timer emits once, so this path dismisses at most once.
        Observable.timer(3000, TimeUnit.MILLISECONDS, Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { dismiss() }
            .subscribe()
            .addTo(disposables)
    }
}
