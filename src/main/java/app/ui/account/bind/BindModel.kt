package app.ui.account.bind

/**
 * bind is true exactly when snsId is non-empty, as built in refreshBindAccounts.
 */
data class BindModel constructor(val iconRes: Int, override val sns: String, override val snsId: String, val snsNick: String, override val bind: Boolean) : AccountBindInfo {
    /** The bind screen's order: icon, display name, bound flag, site key ([snsId]) and nick. */
    constructor(iconRes: Int, sns: String, bind: Boolean, snsId: String, snsNick: String) : this(iconRes, sns, snsId, snsNick, bind)
}
