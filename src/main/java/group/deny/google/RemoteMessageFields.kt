package group.deny.google

import android.os.Bundle
import app.audio.auth.ReadingDao
import com.google.firebase.messaging.RemoteMessage
import java.util.Collections
import java.util.WeakHashMap

/*
 * The fields of RemoteMessage under the shrunk names the push service reads: [a] the message's
 * data bundle and [b] its notification, which the service parses once and keeps on the message.
 */

/** A copy of the message's data bundle (what RemoteMessage.toIntent() carries as extras). */
val RemoteMessage.a: Bundle
    get() = toIntent().extras ?: Bundle()

private val notifications: MutableMap<RemoteMessage, ReadingDao> =
    Collections.synchronizedMap(WeakHashMap())

/** The notification parsed from this message, or null while none has been set. */
var RemoteMessage.b: ReadingDao?
    get() = notifications[this]
    set(value) {
        if (value == null) notifications.remove(this) else notifications[this] = value
    }
