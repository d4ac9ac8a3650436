package group.deny.snsauth

/**
 * The outcome of one sign-in, as the auth view model posts it: [AuthSuccess], [AuthError], or
 * [ConsumerAdapter] for a sign-in that was cancelled or could not start.
 */
sealed interface ActionReceiver {
    /** The provider the outcome belongs to. */
    val type: AuthType
}
