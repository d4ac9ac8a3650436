package web

import android.content.Context
import android.content.Intent

/** Opens a web page inside the app. */
object WebPageLauncher {

    /**
     * Shows [url] in the app's web screen (app.ui.common.ExternalWebActivity, named as the manifest
     * names it), which reads it from the "url" extra.
     */
    @JvmStatic
    fun open(context: Context, url: String) {
        val intent = Intent().setClassName(context, "app.ui.common.ExternalWebActivity")
            .putExtra("url", url)
        // A context that is no activity needs a task of its own.
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
