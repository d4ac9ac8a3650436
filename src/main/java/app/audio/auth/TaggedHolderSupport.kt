package app.audio.auth

import android.content.Intent
import androidx.activity.result.ActivityResult
import kotlinx.coroutines.channels.SendChannel

/** The result code of an activity result (its shrunk field a). */
internal val ActivityResult.a: Int
    get() = resultCode

/** The data intent of an activity result (its shrunk field b). */
internal val ActivityResult.b: Intent?
    get() = data

/** Closes the channel with [cause] (SendChannel's shrunk close). */
internal fun SendChannel<Any?>.j(cause: Throwable): Boolean = close(cause)
