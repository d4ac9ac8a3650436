package group.deny.snsauth

/**
 * A completed sign-in: [data] holds what the provider returned, e.g. "idToken" or "token".
 */
class AuthSuccess(
    val data: Map<String, String>,
    override val type: AuthType,
) : ActionReceiver
