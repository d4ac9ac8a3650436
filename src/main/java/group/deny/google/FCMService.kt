/*
 * Receives Firebase push messages, turns their data into a ReadingDao payload and posts a
 * notification for it. If the payload has an image URL, Glide loads the image first and
 * GlideNotificationListener calls showNotification with the drawable, or with null on failure.
 * Without a URL, showNotification runs directly. A new token is saved and push registration work
 * is scheduled.
 */
package group.deny.google

import android.app.ActivityOptions
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build

import androidx.core.graphics.drawable.IconCompat

import b0.q_2
import b0.t_2

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.signature.AndroidResourceSignature
import com.google.android.gms.measurement.internal.j0_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.messaging.o_2
import com.qiyukf.nimlib.l.l_2
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import app.R

import tracking.EventTracker
import app.audio.auth.ReadingDao
import app.work.WorkScheduler

class FCMService : FirebaseMessagingService() {
    companion object {
        /**
         * The listener returns defaultValue > 0, which is false while this stays 0.
         */
        const val defaultValue = 0
    }

    /**
     * Lazy, so the system service is looked up on the first notification, when the service already
     * has its application context.
     */
    private val notificationManagerLazy = lazy {
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    fun showNotification(payload: ReadingDao, drawable: Drawable?, message: RemoteMessage) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = applicationContext.getString(R.string.notification_channel_id)
            val name = applicationContext.getString(R.string.notification_channel_name)
            // Channels exist only from Android O. The channel is created once, and later posts
            // find it by the same id that the builder below uses.
            if (notificationManagerLazy.value.getNotificationChannel(channelId) == null) {
                j0_2.l()
                val channel = l_2.b(channelId, name)
                channel.description = name

                notificationManagerLazy.value.createNotificationChannel(channel)
            }
        }

        val builder = t_2(applicationContext, applicationContext.getString(R.string.notification_channel_id))
        builder.c(8, true)

        builder.s.icon = R.mipmap.ic_launcher
        // Copies the message's bundle into the intent, so the opened activity receives the push
        // data.
        val intent = Intent().putExtras(message.a)
        (payload.action as String?)?.let {
            // An action from the payload is used only if an activity in this package resolves it;
            // otherwise the launcher entry opens instead.
            val m = application.packageManager
            val resolveInfo =
                m.queryIntentActivities(Intent(it).addCategory(Intent.CATEGORY_DEFAULT).setPackage(packageName), 64)
            if (resolveInfo.size > 0) { // 确保有应用处理这个Intent
                intent.action = it
            } else {
                intent.action = Intent.ACTION_MAIN
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
            }
        }
        intent.setPackage(applicationContext.packageName)
        intent.addCategory(Intent.CATEGORY_DEFAULT)

        // The millisecond clock truncated to Int gives each post its own request code.
        // FLAG_CANCEL_CURRENT then replaces only a pending intent with that same code, not the
        // intents of earlier notifications.
        val requestCode = System.currentTimeMillis().toInt()
        // From Android S a mutability flag is required, so FLAG_IMMUTABLE is added there.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_CANCEL_CURRENT
        }

        // Activity options go with the pending intent only on Android 14 and later; older versions
        // pass a null bundle.
        val bundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val options = ActivityOptions.makeBasic()
            androidx.privacysandbox.ads.adservices.topics.d_2.s(options)
            options.toBundle()
        } else {
            null
        }
        // Tracking hooks wrap the pending intent's creation, one call before it and one after,
        // with the same arguments.
        PushAutoTrackHelper.hookIntentGetActivityBundle(applicationContext, requestCode, intent, flags, bundle)
        val pendingIntent = PendingIntent.getActivity(applicationContext, requestCode, intent, flags, bundle)
        PushAutoTrackHelper.hookPendingIntentGetActivityBundle(pendingIntent, applicationContext, requestCode, intent, flags, bundle)
        builder.g = pendingIntent

        val title = payload.title as String?

        builder.e = t_2.b(title)
        builder.f = t_2.b(payload.content as String?)

        builder.c(16, true)
        builder.p = 1
        // Only a BitmapDrawable supplies the large icon and picture; any other drawable is
        // posted without an image.
        val bitmapDrawable = drawable as? BitmapDrawable
        if (bitmapDrawable != null) {
            builder.d(bitmapDrawable.bitmap)
            val hDpiSize = bitmapDrawable.bitmap
            // hDpiSize holds the drawable's bitmap; when it is null, the style gets no icon.
            val hDpiTargetLargeIcon = if (hDpiSize != null) {
                IconCompat.createWithBitmap(hDpiSize)
            } else {
                null
            }
            builder.e(q_2().apply {
                this.b = t_2.b(title)
                this.c = hDpiTargetLargeIcon
            })
        }
        // A time-based id makes each push a new notification instead of replacing the last one.
        // Two posts in the same millisecond would share an id.
        val notificationId = System.currentTimeMillis().toInt()
        val notification = builder.a()
        notificationManagerLazy.value.notify(notificationId, notification)
        PushAutoTrackHelper.onNotify(notificationManagerLazy.value, notificationId, notification)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A payload is built from the message data only once, when the message has none and o_2.k
        // accepts the data. It is then cached on the message.
        if (remoteMessage.b == null && o_2.k(remoteMessage.a)) {
            val params = o_2(remoteMessage.a)
            remoteMessage.b = ReadingDao(params)
        }
        // Messages that still have no payload produce no notification.
        val payload = remoteMessage.b ?: return


        (payload.imageUrl as String?)?.let { image ->
            Uri.parse(image)?.let { uri ->
                val requestManager = Glide.with(applicationContext)
                val request: RequestBuilder<Drawable> = requestManager.asDrawable()
                val loaded = request.load(uri)
                val withListener = (if (ContentResolver.SCHEME_ANDROID_RESOURCE == uri.scheme) {
                    // An app resource is drawn with the app's theme and cached per app version.
                    loaded.theme(applicationContext.theme).signature(AndroidResourceSignature.obtain(applicationContext))
                } else {
                    loaded
                }).listener(GlideNotificationListener(this@FCMService, payload, remoteMessage))
                // Submits the request with the original image size; the listener posts the notification
                val target = s3.d_2<Drawable>(requestManager, Int.MIN_VALUE, Int.MIN_VALUE)
                withListener.into(target)
                // Returning target keeps the let result non-null, so the direct showNotification
                // fallbacks run only when imageUrl is null.
                target
            } ?: showNotification(payload, null, remoteMessage)
        } ?: showNotification(payload, null, remoteMessage)
    }

    /**
     * The token is saved under "fcm_token" in the tracker preferences, and then push registration
     * work is enqueued.
     */
    override fun onNewToken(token: String) {
        EventTracker.mPreferences.edit().putString("fcm_token", token).apply()
        WorkScheduler.enqueuePushRegister()
    }
}
