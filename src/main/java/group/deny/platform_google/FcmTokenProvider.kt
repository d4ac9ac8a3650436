package group.deny.platform_google

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import group.deny.platform_api.PushProvider
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The Google push provider: this device's Firebase Cloud Messaging token. Without a Firebase app
 * (no Firebase configuration in the resources) there is no token, and it answers "".
 */
class FcmTokenProvider : PushProvider.TokenProvider {

    private var app: FirebaseApp? = null

    override fun initialize(context: Context) {
        app = FirebaseApp.getApps(context).firstOrNull() ?: FirebaseApp.initializeApp(context)
    }

    override suspend fun getToken(): String {
        if (app == null) return ""
        return suspendCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                continuation.resume(if (it.isSuccessful) it.result.orEmpty() else "")
            }
        }
    }
}
