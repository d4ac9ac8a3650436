package listener

import android.graphics.drawable.Drawable
import app.bookstore.model.ActBanner
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.elritix.data.CoreStore
import com.elritix.data.MiscDataRepository
import com.elritix.domain.model.ActOperation
import org.json.JSONObject

/**
 * Listens to the preload of the splash operation's image: once the image is in Glide's cache, the
 * first operation of [banner] is stored as the splash operation of the current language and user
 * ([SplashOperationCache]), so the next start can show it at once. A failed load stores nothing.
 */
class SplashImageListener(
    private val repository: MiscDataRepository,
    private val banner: ActBanner
) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        banner.operations.firstOrNull()?.let {
            SplashOperationCache.save(repository.coreStore, it, System.currentTimeMillis())
        }
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean = false
}

/**
 * The splash operation kept in the settings under "<lang>:act_splash:<userId>" (the fields the
 * splash screen shows, as JSON) with its save time under "<lang>:act_splash_time:<userId>". A
 * blank entry means none.
 */
object SplashOperationCache {

    private fun key(coreStore: CoreStore, name: String): String {
        val lang: String = coreStore.settings.getString("system:lang")
        return "$lang:$name:${coreStore.userId()}"
    }

    /** Stores [operation] as the current splash operation, saved at [time] (ms). */
    @JvmStatic
    fun save(coreStore: CoreStore, operation: ActOperation, time: Long) {
        val json = JSONObject()
            .put("id", operation.id)
            .put("title", operation.title)
            .put("image", operation.image)
            .put("link", operation.link)
            .put("type", operation.type)
            .put("start_time", operation.startTime)
            .put("end_time", operation.endTime)
        coreStore.settings.putString(key(coreStore, "act_splash"), json.toString())
        coreStore.settings.putLong(key(coreStore, "act_splash_time"), time)
    }

    /** The save time (ms, 0 when none) and the stored splash operation (null when none). */
    @JvmStatic
    fun load(coreStore: CoreStore): Pair<Long, ActOperation?> {
        val value: String = coreStore.settings.getString(key(coreStore, "act_splash"))
        if (value.isBlank()) {
            return Pair(0L, null)
        }
        val time: Long = coreStore.settings.getLong(key(coreStore, "act_splash_time"))
        val json = JSONObject(value)
        val operation = ActOperation(
            id = json.optInt("id"),
            title = json.optString("title"),
            image = json.optString("image"),
            link = json.optString("link"),
            type = json.optInt("type"),
            startTime = json.optLong("start_time"),
            endTime = json.optLong("end_time")
        )
        return Pair(time, operation)
    }
}
