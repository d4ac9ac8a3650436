package app.ui.payment

import model.PaymentChannel

/**
 * One payment channel as the payment page offers it: its display name and code, and what an order
 * on it is created with (the channel's payment type and the device's country).
 */
data class PaymentChannelOption(
    val channel: PaymentChannel,
    val countryCode: String
) {
    val channelName: String get() = channel.name
    val channelCode: String get() = channel.code
    val paymentType: String get() = channel.type.toString()
}
