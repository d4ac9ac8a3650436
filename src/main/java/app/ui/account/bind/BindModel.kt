package app.ui.account.bind

/**
 * bind is true exactly when snsId is non-empty, as built in refreshBindAccounts.
 */
data class BindModel constructor(val iconRes: Int, val sns: String, val snsId: String, val snsNick: String, val bind: Boolean)
