package b0

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat

/**
 * NotificationCompat.Builder under its shrunk name, with the fields its callers set directly:
 * [e] the title, [f] the text, [g] the content intent and [p] the priority hand on to the
 * builder's setters; [s] is the base notification, whose icon and flags [a] applies when building.
 */
class t_2(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {
    /** The base notification: its icon becomes the small icon, [c] sets its flags. */
    @JvmField
    val s = Notification()

    var e: CharSequence? = null
        set(value) {
            field = value
            setContentTitle(value)
        }

    var f: CharSequence? = null
        set(value) {
            field = value
            setContentText(value)
        }

    var g: PendingIntent? = null
        set(value) {
            field = value
            setContentIntent(value)
        }

    var p: Int = NotificationCompat.PRIORITY_DEFAULT
        set(value) {
            field = value
            setPriority(value)
        }

    /** Sets flag (a Notification.FLAG_ value) on [s] when value is true, clears it otherwise. */
    fun c(flag: Int, value: Boolean) {
        s.flags = if (value) s.flags or flag else s.flags and flag.inv()
    }

    /** setLargeIcon. */
    fun d(icon: Bitmap?) {
        setLargeIcon(icon)
    }

    /** setStyle with a BigPictureStyle carrying the title and picture of style. */
    fun e(style: q_2) {
        setStyle(
            NotificationCompat.BigPictureStyle()
                .setBigContentTitle(style.b)
                .bigPicture(style.c?.bitmap)
        )
    }

    /** build(), after the icon and the flags of [s] are given to the builder. */
    fun a(): Notification {
        setSmallIcon(s.icon)
        setOngoing(s.flags and Notification.FLAG_ONGOING_EVENT != 0)
        setOnlyAlertOnce(s.flags and Notification.FLAG_ONLY_ALERT_ONCE != 0)
        setAutoCancel(s.flags and Notification.FLAG_AUTO_CANCEL != 0)
        return build()
    }

    companion object {
        /** Text cut to the 5120 characters a notification keeps; null stays null. */
        @JvmStatic
        fun b(text: CharSequence?): CharSequence? {
            if (text == null) return null
            return if (text.length > 5 * 1024) text.subSequence(0, 5 * 1024) else text
        }
    }
}
