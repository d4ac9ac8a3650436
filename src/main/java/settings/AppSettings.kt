package settings

import android.content.Context
import android.content.SharedPreferences
import com.evbetor.app.common.config.FlipAnimation

/**
 * The app-wide settings kept in the "app_settings" preferences (first reader open, flip
 * animation). [context] must be set with the application context when the app starts.
 */
object AppSettings {

    lateinit var context: Context

    val preferences: SharedPreferences
        get() = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    /** The chosen page flip animation; an unknown or missing value gives OVERLAY. */
    fun flipAnimation(): FlipAnimation {
        val name = preferences.getString("flip_animation", FlipAnimation.OVERLAY.name)
        return FlipAnimation.values().firstOrNull { it.name == name } ?: FlipAnimation.OVERLAY
    }

    fun setFlipAnimation(animation: FlipAnimation) {
        preferences.edit().putString("flip_animation", animation.name).apply()
    }
}
