package model

/**
 * 可用的支付渠道以及是否开启。
 */
data class PaymentChannels(
    val channels: List<PaymentChannel> = emptyList(),
    val enabled: Boolean = false
)
