package app.audio.auth

import com.google.firebase.messaging.Constants.MessageNotificationKeys
import com.google.firebase.messaging.NotificationParams

/**
 * Firebase Messaging's RemoteMessage.Notification under its shrunk name: the display fields of a
 * push message, read from its notification params as the library reads them. [content] is the
 * body and [action] the click action; each is null when the message does not carry it.
 */
class ReadingDao(params: NotificationParams) {
    val title: String? = params.getString(MessageNotificationKeys.TITLE)
    val content: String? = params.getString(MessageNotificationKeys.BODY)
    val imageUrl: String? = params.getString(MessageNotificationKeys.IMAGE_URL)
    val action: String? = params.getString(MessageNotificationKeys.CLICK_ACTION)
}
