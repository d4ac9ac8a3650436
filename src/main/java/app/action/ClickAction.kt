package app.action

/**
 * An owner that a shared click listener hands a click on to as an action code, after the clicked
 * holder's own handler ran.
 */
interface ClickAction {
    /** The click of kind [action] happened. */
    fun onAction(action: Int)
}
