/*
 * Provides a clickable, underlined text span that either opens a web page from a sign-in fragment
 * or opens an online customer-service screen from a payment footer, recording a click event
 * afterwards. Each secondary constructor sets both mode and target, and onClick casts target
 * according to mode, so the two must always match. updateDrawState reads the pressed flag on each
 * draw to pick the background color.
 */
package app.ui.authorization

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.work.AppConstants
import app.R
import dmw.xsdq.app.ui.payment.epoxy_models.PaymentFooter
import span.TouchableSpan
import web.WebPageLauncher

class AgreementSpan(val pressedBackgroundColor: Int, val textColor: Int) : ClickableSpan(), TouchableSpan {
    // Draws the pressed background while set
    var pressed: Boolean = false

    /** The pressed state under the name the text view's touch helper sets it by. */
    var highlighted: Boolean
        get() = pressed
        set(value) {
            pressed = value
        }
    /**
     * Fixed at true here, so updateDrawState always paints textColor and always underlines.
     */
    val useTextColor: Boolean = true
    val underline: Boolean = true
    /**
     * Selects the click action: 0 opens the service terms, 1 the privacy policy, and any other
     * value customer service; target is cast without a check, so a mismatched pair throws
     * ClassCastException.
     */
    var mode: Int = 0
    var target: Any? = null

    /**
     * Sign-in links use the same color for the pressed background and the text; the caller's mode
     * should be 0 or 1 so that target is cast to SocialSignInFragment.
     */
    constructor(fragment: SocialSignInFragment, mode: Int) : this(-16776961, -16776961) {
        this.mode = mode
        target = fragment
    }

    /**
     * Mode 2 falls into the else branch of onClick, which is the only branch that expects a
     * PaymentFooter.
     */
    constructor(footer: PaymentFooter, textColor: Int) : this(-3355444, textColor) {
        mode = 2
        target = footer
    }

    /**
     * Called when user click on the span.
     *
     * @param widget The text view.
     */
    override fun onClick(widget: View) {
        val target = this.target
        when (mode) {
            0 -> {
                val context = (target as SocialSignInFragment).requireContext()
                WebPageLauncher.open(context, AppConstants.SERVICE_TERMS)
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }
            1 -> {
                val context = (target as SocialSignInFragment).requireContext()
                WebPageLauncher.open(context, AppConstants.PRIVACY_POLICY)
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }
            else -> {
                val footer = target as PaymentFooter
                // The consult source uses the app name, read through the footer's context, for its
                // first two arguments.
                val source = ConsultSource(
                    footer.context.getString(R.string.app_name),
                    footer.context.getString(R.string.app_name),
                    "test"
                )
                Unicorn.openServiceActivity(
                    footer.context,
                    footer.context.getString(R.string.title_service_online),
                    source
                )
                // Every branch records the click only after the page or service screen has been
                // opened.
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }
        }
    }

    override fun updateDrawState(paint: TextPaint) {
        if (useTextColor) {
            paint.color = textColor
        } else {
            paint.color = paint.linkColor
        }
        if (pressed) {
            paint.bgColor = pressedBackgroundColor
        } else {
            // Cleared to 0 when not pressed, so the pressed color is not left on the paint.
            paint.bgColor = 0
        }
        // This only ever turns underline on and never clears it.
        if (underline) {
            paint.isUnderlineText = true
        }
    }
}
