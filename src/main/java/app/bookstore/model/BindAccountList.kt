package app.bookstore.model

import le.BindAccounts

/**
 * 已绑定的第三方账号列表。
 */
data class BindAccountList(
    val accounts: List<BindAccounts> = emptyList()
)
