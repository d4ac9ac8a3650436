/*
 * An Epoxy model for the header above the channel list. Its title text depends on singlePurchase,
 * and a close control appears only when showClose is true, forwarding taps to onCloseClick.
 */
package dmw.xsdq.app.ui.payment.epoxy_models

import androidx.core.view.isVisible
import app.binding.ChannelTitleBinding
import app.R
import dmw.xsdq.app.ui.payment.epoxy_helpers.ViewBindingEpoxyModelWithHolder

abstract class PaymentChannelTitleItem : ViewBindingEpoxyModelWithHolder<ChannelTitleBinding>() {

    var onCloseClick: (() -> Unit)? = null

    var singlePurchase: Boolean = false

    var showClose: Boolean = false

    override fun ChannelTitleBinding.bind() {
        tvTitle.text = if (singlePurchase) {
            root.context.getString(R.string.payment_channel_single)
        } else {
            root.context.getString(R.string.payment_channel_choice)
        }
        channelTitleClose.isVisible = showClose
        // The listener is attached even while the close view is hidden; onCloseClick is read at
        // tap time and may be null.
        channelTitleClose.setOnClickListener {
            onCloseClick?.invoke()
        }
    }
}
