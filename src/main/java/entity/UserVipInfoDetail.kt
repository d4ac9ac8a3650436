package entity

/**
 * 会员中心：充值商品、特权信息、是否已选书和会员是否过期。
 */
data class UserVipInfoDetail(
    val recharge: List<UserVipRecharge> = emptyList(),
    val privilegeInfo: PrivilegeInfo = PrivilegeInfo(),
    val hasSelectedBook: Boolean = false,
    val vipExpired: Boolean = false,
)
