package group.deny.snsauth

import androidx.fragment.app.FragmentManager

/**
 * The sign-in settings an [AuthManager] is built with: the Google server client id and the LINE
 * channel id. Screens set them either as `googleClientId(id)` or as `setGoogleClientId(id)`.
 */
class AuthOptions(val fragmentManager: FragmentManager) {
    private var clientId: String = ""
    private var channelId: String = ""

    val googleClientId: String
        get() = clientId

    val lineChannelId: String
        get() = channelId

    fun googleClientId(id: String) {
        clientId = id
    }

    fun lineChannelId(id: String) {
        channelId = id
    }

    fun setGoogleClientId(id: String) {
        clientId = id
    }

    fun setLineChannelId(id: String) {
        channelId = id
    }
}

/** The settings under the name the bind screen builds them by. */
typealias AuthManagerBuilder = AuthOptions

/** The settings under the name AuthManager takes them by. */
typealias AuthorBookItem = AuthOptions
