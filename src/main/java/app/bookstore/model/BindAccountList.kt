package app.bookstore.model

import le.BindAccounts

/**
 * 已绑定的第三方账号列表。
 */
data class BindAccountList(
    val accounts: List<BindAccounts> = emptyList()
) {
    /** "weixin" when the user has bound it, else "". */
    val wechat: String
        get() = siteIfBound("weixin")

    /** The nick of the bound "weixin" account, else "". */
    val wechat_nick: String
        get() = nickOf("weixin")

    /** "facebook" when the user has bound it, else "". */
    val facebook: String
        get() = siteIfBound("facebook")

    /** The nick of the bound "facebook" account, else "". */
    val facebook_nick: String
        get() = nickOf("facebook")

    /** "google" when the user has bound it, else "". */
    val google: String
        get() = siteIfBound("google")

    /** The nick of the bound "google" account, else "". */
    val google_nick: String
        get() = nickOf("google")

    /** "apple" when the user has bound it, else "". */
    val apple: String
        get() = siteIfBound("apple")

    /** The nick of the bound "apple" account, else "". */
    val apple_nick: String
        get() = nickOf("apple")

    /** "line" when the user has bound it, else "". */
    val line: String
        get() = siteIfBound("line")

    /** The nick of the bound "line" account, else "". */
    val line_nick: String
        get() = nickOf("line")

    /** "phone" when the user has bound it, else "". */
    val phone: String
        get() = siteIfBound("phone")

    /** The nick of the bound "phone" account, else "". */
    val phone_nick: String
        get() = nickOf("phone")

    /** "email" when the user has bound it, else "". */
    val email: String
        get() = siteIfBound("email")

    /** The nick of the bound "email" account, else "". */
    val email_nick: String
        get() = nickOf("email")

    private fun siteIfBound(site: String): String = if (accounts.any { it.site == site }) site else ""

    private fun nickOf(site: String): String = accounts.firstOrNull { it.site == site }?.nick.orEmpty()
}
