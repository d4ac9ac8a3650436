package group.deny.snsauth

/**
 * A failed sign-in with the provider's error [code] (1001 when no credential came back).
 */
class AuthError(
    val code: Int,
    override val type: AuthType,
) : Exception("Sign-in with $type failed: $code"), ActionReceiver
