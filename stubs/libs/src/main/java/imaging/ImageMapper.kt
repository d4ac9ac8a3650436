package imaging

import com.facebook.AccessToken

/** The Facebook session lookups of the view indexer. */
object ImageMapper {
    /** The Facebook token of the signed-in user, or null when nobody is signed in. */
    @JvmStatic
    fun currentAccessToken(): AccessToken? = AccessToken.getCurrentAccessToken()
}
