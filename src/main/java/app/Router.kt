package app

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.work.WorkScheduler

/**
 * Opens the screens of the app from places that hold no activity of their own. The application
 * context starts them, so each goes into a new task when the app has none on screen.
 */
class Router(private val contextProvider: () -> Context) {

    /** A screen to open: [intent] builds the intent from the context it is opened from. */
    abstract class Destination {
        abstract fun intent(context: Context): Intent

        fun display(router: Router) {
            router.open(this)
        }
    }

    /** A screen reached through the app's navigation link `scheme://host/<path>`. */
    open class Link(private val path: String) : Destination() {
        override fun intent(context: Context): Intent {
            val uri = Uri.Builder()
                .scheme(context.getString(R.string.navigation_uri_scheme))
                .authority(context.getString(R.string.navigation_uri_host))
                .appendEncodedPath(path)
                .build()
            return Intent("elritix.intent.action.NAVIGATION", uri)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setPackage(context.packageName)
        }
    }

    /** A screen started by its activity class name. */
    open class Screen(private val className: String) : Destination() {
        override fun intent(context: Context): Intent = Intent().setClassName(context, className)
    }

    /** Opens [destination]; a screen that this build does not have is skipped. */
    fun open(destination: Destination) {
        val context = contextProvider()
        try {
            context.startActivity(destination.intent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}

/** The router of the app, opening screens from the application context. */
@JvmField
val ROUTER = Router { WorkScheduler.appContext }
