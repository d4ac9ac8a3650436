package settings

import android.content.Context
import com.evbetor.app.injection.RepositoryProvider

/** The user's tracking choice, kept in the app's settings ("allow_track", allowed unless turned off). */
class TrackSettings private constructor() {

    val allowTrack: Boolean
        get() = RepositoryProvider.coreStore.settings.getBoolean(KEY_ALLOW_TRACK, true)

    companion object {
        private const val KEY_ALLOW_TRACK = "allow_track"

        private val settings = TrackSettings()

        @JvmStatic
        fun get(context: Context): TrackSettings = settings
    }
}
