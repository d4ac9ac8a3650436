/*
 * A full-screen-themed dialog that shows how many coins the user earned, in a fixed 288 by 200 dp
 * window. It closes when the confirm button is tapped or when a timer started in show fires. That
 * timer is held in a composite that is cleared when the dialog leaves its window, so a pending
 * auto-dismiss is dropped.
 */
package dmw.xsdq.app.ads

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import databinding.DialogUserEarnedRewardBinding
import dmw.xsdq.app.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import util.dip
import java.util.concurrent.TimeUnit

class UserEarnedRewardDialog(context: Context, private val coins: Int) :
    Dialog(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen) {

    lateinit var mBinding: DialogUserEarnedRewardBinding
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogUserEarnedRewardBinding.bind(layoutInflater.inflate(R.layout.dialog_user_earned_reward, null, false))
        setContentView(mBinding.root)
        // The coin count is put into the string resource with String.format.
        val explain = context.getString(R.string.gift_dialog_coin).format(coins)
        val spannableStringBuilder = SpannableStringBuilder(explain)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#333333"))
        // Only the first five characters are coloured #333333, and the rest keep the layout's
        // colour.
        spannableStringBuilder.setSpan(colorSpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mBinding.rewardMessage.setText(spannableStringBuilder)
        mBinding.confirmButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        // The size is set in onStart so that it applies to the window that exists once the dialog
        // is showing.
        window?.setLayout(288.dip, 200.dip)
    }

    override fun show() {
        super.show()
        // Closes the dialog by itself after three seconds
        val disposable = Observable.timer(3000, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doOnNext {
                dismiss()
            }.subscribe()
        disposables.add(disposable)
    }
}
