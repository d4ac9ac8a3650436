package group.deny.snsauth

/**
 * A sign-in that was cancelled or could not start, with its status [code] (12501 is Google's
 * "sign-in cancelled").
 */
class ConsumerAdapter(
    val code: Int,
    override val type: AuthType,
) : ActionReceiver
