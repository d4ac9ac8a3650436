package entity

import app.bookstore.model.PremiumBook

/**
 * 会员特权页：首充福利、会员等级、特权、可选书籍和说明。
 */
data class PrivilegeInfo(
    val firstBuy: List<FirstBuy> = emptyList(),
    val level: Int = 0,
    val privileges: List<MemberPrivilege> = emptyList(),
    val books: List<PremiumBook> = emptyList(),
    val title: String = "",
    val description: String = "",
    val link: String = "",
)
