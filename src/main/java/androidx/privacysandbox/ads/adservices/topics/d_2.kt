package androidx.privacysandbox.ads.adservices.topics

import android.app.ActivityOptions
import android.os.Build
import androidx.annotation.RequiresApi

/** An API outline the build merged here (Android 14 and later). */
object d_2 {
    /**
     * Lets a pending intent built with [options] start its activity from the background, as
     * Android 14 asks the creator to allow explicitly.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    fun s(options: ActivityOptions) {
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
    }
}
