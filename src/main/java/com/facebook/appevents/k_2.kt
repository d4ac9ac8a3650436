package com.facebook.appevents

import android.content.Context
import android.content.Intent
import app.ui.common.ExternalWebActivity
import io.reactivex.exceptions.Exceptions
import me.UserActionData

/**
 * The app's shared helpers kept under this name: the user-action dialog data loaded last, the
 * in-app web page launcher and the fatal-error check of the view event streams.
 */
object k_2 {

    /** The user-action dialog data loaded last by ActionDialogWorker; null until then. */
    @JvmField
    var a: UserActionData? = null

    /** Opens [url] in the app's web screen, with [source] as the page it was opened from. */
    @JvmStatic
    fun n(context: Context, url: String, source: String) {
        val intent = Intent(context, ExternalWebActivity::class.java)
            .putExtra("url", url)
            .putExtra("source", source)
        context.startActivity(intent)
    }

    /** Rethrows [t] when it is a fatal error (as RxJava does); any other error returns. */
    @JvmStatic
    fun q(t: Throwable) {
        Exceptions.throwIfFatal(t)
    }
}
