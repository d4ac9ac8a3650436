package model

import com.elritix.domain.model.DialogRecommend

/**
 * 充值结果。channel, sku and purchaseToken identify the store purchase to consume; the channel is
 * set after the order completes.
 */
data class PaymentResult(
    val returnUrl: String = "",
    val hasAssets: Boolean = false,
    val dialogRecommend: DialogRecommend? = null,
    val noteContent: String = "",
    val guaranteeActivity: Boolean = false,
    val sku: String = "",
    val purchaseToken: String = "",
) {
    private var _channel: String = ""

    /** 支付渠道 */
    val channel: String get() = _channel

    fun updateChannel(channel: String) {
        _channel = channel
    }

    fun setChannel(channel: String) {
        _channel = channel
    }
}
