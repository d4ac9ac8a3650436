package entity

/**
 * 会员首充福利说明。
 */
data class FirstBuy(
    val title: String = "",
    val description: String = "",
    val icon: String = ""
)
