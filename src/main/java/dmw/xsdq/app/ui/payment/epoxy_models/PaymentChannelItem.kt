/*
 * An Epoxy model for one selectable payment channel row, bound through a view-binding holder. The
 * generated subclass fills its properties with chained setters. The bind extension then writes the
 * title, discount badge, icon, selection styling and click handling onto the row. paymentChannel
 * wraps a nullable backing field so that reading it before assignment fails as a lateinit would.
 */
package dmw.xsdq.app.ui.payment.epoxy_models

import androidx.core.view.isVisible
import app.binding.ChannelItemBinding
import com.bumptech.glide.Glide
import app.R
import dmw.xsdq.app.ui.payment.epoxy_helpers.ViewBindingEpoxyModelWithHolder
import image.CoverImageOptions
import model.PaymentChannel

abstract class PaymentChannelItem : ViewBindingEpoxyModelWithHolder<ChannelItemBinding>() {

    var clickAction: ((paymentChannel: PaymentChannel) -> Unit)? = null

    // Raw value, null until set; the generated model compares and resets it directly
    var paymentChannelOrNull: PaymentChannel? = null

    /**
     * Reading before a value is set throws UninitializedPropertyAccessException; setting only
     * writes paymentChannelOrNull.
     */
    var paymentChannel: PaymentChannel
        get() = paymentChannelOrNull
            ?: throw UninitializedPropertyAccessException("lateinit property paymentChannel has not been initialized")
        set(value) {
            paymentChannelOrNull = value
        }

    var selected = false

    var singlePurchase: Boolean = false
    var enableSwitch: Boolean = false

    override fun ChannelItemBinding.bind() {
        tvChannelName.text = paymentChannel.title
        tvChannelExtraDiscount.let {
            // The badge shows only for a non-blank extraDiscount when singlePurchase is false. For
            // example, "10%" with singlePurchase true stays hidden, though its text is still set.
            it.isVisible = !paymentChannel.extraDiscount.isBlank() && !singlePurchase
            it.text = paymentChannel.extraDiscount
        }
        // Cancels any pending Glide request on the recycled icon view, so a late network image
        // cannot overwrite the bundled drawable set below.
        Glide.with(ivChannelIcon).clear(ivChannelIcon)
        // Three known codes use bundled drawables; any other code, including an unknown one, loads
        // iconUrl through Glide.
        when (paymentChannel.code) {
            "paypal" -> {
                ivChannelIcon.setImageResource(R.drawable.ic_payment_channnel_paypal)
            }

            "huawei" -> {
                ivChannelIcon.setImageResource(R.drawable.ic_payment_channnel_huawei)
            }

            "googleplay" -> {
                ivChannelIcon.setImageResource(R.drawable.ic_payment_channel_googleplay)
            }

            else -> {
                Glide.with(ivChannelIcon)
                    .load(paymentChannel.iconUrl)
                    .transition(CoverImageOptions.defaultOptions())
                    .into(ivChannelIcon)
            }
        }
        clContainer.setBackgroundResource(
            if (selected)
                R.drawable.bg_payment_item_channel_selected
            else
                R.drawable.bg_payment_item_channel_unselected
        )
        ivSelected.isVisible = selected
        // A disabled view does not perform clicks, so with enableSwitch false the listener below
        // does not fire from touches.
        channelCard.isEnabled = enableSwitch
        // The channel is read when the tap happens, not when the row is bound.
        channelCard.setOnClickListener {
            clickAction?.invoke(paymentChannel)
        }
    }
}
