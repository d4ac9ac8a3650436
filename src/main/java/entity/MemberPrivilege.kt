package entity

/**
 * 会员特权。
 */
data class MemberPrivilege(
    val title: String = "",
    val icon: String = ""
)
