package group.deny.snsauth

/**
 * The sign-in providers. [Google] and [Facebook] are the same entries under the short names some
 * screens use.
 */
enum class AuthType {
    AUTH_TYPE_GOOGLE,
    AUTH_TYPE_FACEBOOK,
    AUTH_TYPE_LINE,
    AUTH_TYPE_TWITTER;

    companion object {
        @JvmField
        val Google = AUTH_TYPE_GOOGLE

        @JvmField
        val Facebook = AUTH_TYPE_FACEBOOK
    }
}
