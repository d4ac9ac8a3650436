/*
 * Links Glide's image load to the push notification: a loaded drawable is posted with the
 * notification, and a failed load posts it without an image, so every request ends in one
 * notification.
 */
package group.deny.google

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import target.TypedRequestListener as RequestListener
import com.google.firebase.messaging.RemoteMessage
import app.audio.auth.ReadingDao

class GlideNotificationListener(
	private val service: FCMService,
	private val payload: ReadingDao,
	private val message: RemoteMessage,
) : RequestListener<Drawable> {

	override fun a(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource): Boolean {

		//showNotification
		service.showNotification(payload, resource, message)
		// Always false while FCMService.defaultValue is 0. The same holds for the failure
		// callback.
		return FCMService.defaultValue > 0
	}

	override fun b(e: GlideException?, target: Target<Drawable>): Boolean {
		//showNotification
		service.showNotification(payload, null, message)
		return FCMService.defaultValue > 0
	}
}
