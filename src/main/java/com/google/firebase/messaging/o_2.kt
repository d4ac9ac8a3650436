package com.google.firebase.messaging

import android.os.Bundle

/** Firebase Messaging's NotificationParams under its shrunk name: the notification fields of a message's data. */
class o_2(data: Bundle) : NotificationParams(data) {
    companion object {
        /** Whether [data] carries a notification to display. */
        @JvmStatic
        fun k(data: Bundle): Boolean = NotificationParams.isNotification(data)
    }
}
