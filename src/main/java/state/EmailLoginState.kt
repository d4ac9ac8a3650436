package state

import callback.ActionCallbacks

/**
 * What the email sign-in screen is doing: the address being signed in, the current step (1 email,
 * 2 password, 3 code entry, 4 nickname and password) and that step's actions.
 */
class EmailLoginState {
    var email: String = ""
    var emailCode: String = ""

    /** 1 when the screen started without an address, 2 when it started with one. */
    var source: Int = 0
    /** 2 once the address is known to be registered: the email step found it, or the login history gave it. */
    var kind: Int = 0
    var key: String? = null
    var step: Int = 0

    /** The same as [kind]. */
    var result: Int
        get() = kind
        set(value) {
            kind = value
        }

    /** How the screen was started; a screen started with an address (2) closes on back. */
    val mode: Int
        get() = source

    /** The actions of the step now shown; set by every step as it is shown. */
    lateinit var callbacks: ActionCallbacks

    /** Makes [callbacks] the actions of the step now shown. */
    fun addCallbacks(callbacks: ActionCallbacks) {
        this.callbacks = callbacks
    }
}
