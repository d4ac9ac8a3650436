package app.ui.account.bind

/**
 * A sign-in site's row on the bind screen: [sns] the site's name, [snsId] its key (the login type
 * passed to the auth manager) and [bind] whether the account is bound to it.
 */
interface AccountBindInfo {
    val sns: String
    val snsId: String
    val bind: Boolean

    /** Set on a bound row, whose click unbinds the site. */
    val ic: Boolean
        get() = bind
}
