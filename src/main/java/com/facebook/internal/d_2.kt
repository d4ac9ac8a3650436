package com.facebook.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import app.ui.discount.DiscountUserFragment
import app.ui.discount.explain.DiscountExplainFragment
import group.deny.app.reader.ReaderActivity

/**
 * The app's broadcast receiver for several screens, told apart by [tag]; [owner] is the screen:
 *
 * - 11 DiscountUserFragment and 12 DiscountExplainFragment: a payment result
 *   ("elritix.intent.action.PAY_RESULT") loads the screen's data again, as on attach.
 * - 18 ReaderActivity: a battery change passes the level in percent to the page view, and the
 *   minute tick redraws the page so its clock moves on.
 */
class d_2(@JvmField val owner: Any, @JvmField val tag: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (tag) {
            11 -> (owner as DiscountUserFragment).viewModel.observerReflash()
            12 -> (owner as DiscountExplainFragment).mViewModel.refreshSubject.onNext(0)
            18 -> {
                val pageView = (owner as ReaderActivity).pageView
                when (intent.action) {
                    Intent.ACTION_BATTERY_CHANGED -> {
                        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                        pageView.setBattery(level * 100f / scale)
                    }
                    Intent.ACTION_TIME_TICK -> pageView.refreshPage()
                }
            }
        }
    }
}
