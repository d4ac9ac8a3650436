package pb

import group.deny.ad.core.database.SecureStore

/** Where the LINE tokens' encryption keeps its key. */
object TokenStorage {
    @JvmStatic
    val secureStore: SecureStore = SecureStore("com.linecorp.linesdk.sharedpreference.encryptionsalt")
}
