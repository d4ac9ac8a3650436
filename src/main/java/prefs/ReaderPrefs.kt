package prefs

import com.evbetor.app.common.config.FlipAnimation
import settings.AppSettings

/** The reader's preferences as the settings screen reads and writes them; kept in [AppSettings]. */
object ReaderPrefs {

    /** The chosen page flip animation (OVERLAY until one is chosen). */
    @JvmStatic
    fun getFlipAnimation(): FlipAnimation = AppSettings.flipAnimation()

    @JvmStatic
    fun setFlipAnimation(animation: FlipAnimation) {
        AppSettings.setFlipAnimation(animation)
    }
}
