package entity

/**
 * 充值结果弹窗的文案和按钮。
 */
data class PaymentMessage(
    val title: String = "",
    val content: String = "",
    val btn: String = "",
    val direct: String = "",
    val closeCallback: String = "",
    val payTips: String = "",
    val payTipsBtn: String = "",
)
