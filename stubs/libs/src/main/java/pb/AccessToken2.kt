package pb

/**
 * A LINE access token as it is stored: the token, its lifetime and the client time it was issued
 * at (both in milliseconds), and the refresh token ("" when there is none).
 */
data class AccessToken2(
    val accessToken: String,
    val expiresInMillis: Long,
    val issuedClientTimeMillis: Long,
    val refreshToken: String,
)
