/*
 * Applies a UserBadge update to the account center. Each badge field is handled only when it is
 * non-null, so a missing field leaves its view and stored flag unchanged. The pay and taskDaily
 * fields are saved as booleans: the first through an EventTracker preferences editor, the second
 * through the account store's repository. The feedback, taskDaily, prizeCenter and eventCenter
 * hints go through AccountCenterFragment.bindTextOrHide, and the message count fills a badge dot.
 */
package dmw.xsdq.app.ui.accountcenter

import app.ui.accountcenter.AccountCenterFragment

import android.view.View
import app.bookstore.model.UserBadge as UserBadgeInfo
import app.ui.accountcenter.*
import tracking.EventTracker as PreferenceUtil

class UserNotificationObserver(private val fragment: AccountCenterFragment) : (UserBadgeInfo) -> Unit {
    
    override fun invoke(info: UserBadgeInfo) {
        info.pay?.let {
            PreferenceUtil.mPreferences.edit().putBoolean("multiparty_payment", it.enabled).apply()
        }

        info.feedback?.let {
            // Each binding!! access throws once the fragment's view is gone.
            fragment.binding!!.run {
                if (it.visible) {
                    feedbackHintDot.visibility = View.VISIBLE
                } else {
                    feedbackHintDot.visibility = View.GONE
                }
                AccountCenterFragment.bindTextOrHide(it, accountCenterFeedbackHint)
            }
        }

        info.taskDaily?.let {
            fragment.accountStore().run {
                repository.dataSource.preferences.setBoolean("has_benefits", it.visible)
            }

                fragment.binding!!.run {
                    AccountCenterFragment.bindTextOrHide(it, accountCenterBenefitsHint)
                }
        }

        info.message?.let {
            if (it.visible) {
                val count = it.count
                fragment.binding!!.run {
                    // A count of 99 or more shows "99", so 150 renders as "99". A visible message
                    // with a count of 0 still shows the dot, with the text "0".
                    if (count >= 99) {
                        messageHintDot.text = "99"
                    } else {
                        messageHintDot.text = count.toString()
                    }
                    messageHintDot.visibility = View.VISIBLE
                }
            } else {
                fragment.binding!!.messageHintDot.visibility = View.GONE
            }
        }

        info.prizeCenter?.let {
            AccountCenterFragment.bindTextOrHide(it, fragment.binding!!.accountCenterAccountManagerHint)
        }

        info.eventCenter?.let {
            fragment.binding!!.run {
                AccountCenterFragment.bindTextOrHide(it, accountCenterEventCenterHint)
            }
        }
    }
}
