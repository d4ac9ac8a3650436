package web

import android.content.Context
import android.content.Intent

/** Opens a web page in the app's activity web screen (app.ui.common.ActWebActivity), as the about screen does. */
object WebLauncher {

    /**
     * Shows [url] in ActWebActivity, which reads it from the "url" extra: an https page in the app,
     * any other in the browser.
     */
    @JvmStatic
    fun open(context: Context, url: String) {
        val intent = Intent().setClassName(context, "app.ui.common.ActWebActivity").putExtra("url", url)
        // A context that is no activity needs a task of its own.
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
