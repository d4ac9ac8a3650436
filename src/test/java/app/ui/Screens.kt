package app.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evbetor.app.injection.RepositoryProvider
import io.reactivex.schedulers.Schedulers
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.app.Activity
import io.reactivex.Completable
import org.robolectric.shadows.ShadowDialog

/** What the screen tests share: waiting for the texts a view shows as they come, and tapping them. */
object Screens {

    /** Runs the main looper, with time for the server's answers, until [shown] holds for the texts of [view]. */
    fun waitFor(view: () -> View, shown: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 15_000
        var texts = texts(view())
        while (!shown(texts) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
            texts = texts(view())
        }
        return texts
    }

    /**
     * Taps the view showing [text] under [root] as a finger does: its first clickable self or parent
     * gets the click; where none is clickable (a list row that an item touch listener answers), the
     * window gets a touch down and up at the view's centre.
     */
    fun tap(root: View, text: String) {
        val shown = find(root, text)!!
        var view: View? = shown
        while (view != null && !view.isClickable) view = view.parent as? View
        if (view != null) { view.performClick(); return }
        touch(root, text)
    }

    /** A finger's touch down and up on the centre of the view showing [text], through its window (only a drawn view gets it); the click it posts runs. */
    fun touch(root: View, text: String) {
        val r = android.graphics.Rect().also { find(root, text)!!.getGlobalVisibleRect(it) }
        val at = android.os.SystemClock.uptimeMillis()
        for (action in intArrayOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            root.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at, action, r.exactCenterX(), r.exactCenterY(), 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view showing [text] under [root], or null. */
    fun find(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }
}

/** The texts of the shown views under [view]. */
fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
    if (view.visibility != View.VISIBLE) return out
    if (view is TextView && view.text.isNotEmpty()) out.add(view.text.toString())
    if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    return out
}

/** The texts of [activity] and of the dialog shown last (if it still shows). */
fun screen(activity: Activity): List<String> {
    val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    return texts(activity.window.decorView) + (dialog?.window?.decorView?.let { texts(it) } ?: emptyList())
}

/** Runs the main looper, with time for the server's answers on other threads, until [until] holds. */
fun waitUntil(seconds: Long = 15, until: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!until() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(50)
    }
    return until()
}

/** Runs the main looper until [text] shows on [activity] (or a dialog); the texts shown then. */
fun waitForText(activity: Activity, text: String): List<String> {
    waitUntil { screen(activity).any { it.contains(text) } }
    return screen(activity)
}

/**
 * A new e-mail account, signed in on this device as the app's e-mail sign-in leaves it (earlier
 * sign-ins of the device, which its database keeps between tests, end first); its address.
 */
fun signIn(nick: String = "Ada", password: String = "secret1"): String {
    signOut()
    val email = "${nick.lowercase()}${System.nanoTime()}@example.com"
    val user = RepositoryProvider.provideAuthRepository().registerEmail(email, password, nick)
        .subscribeOn(Schedulers.io()).blockingGet()
    waitUntil { RepositoryProvider.userId() == user.uid }
    return email
}

/** Ends the device's sign-ins as an ended session does (UpTokenExpired): the users stay, without a token. */
fun signOut() {
    val store = RepositoryProvider.coreStore
    Completable.fromAction { store.database.appDatabase.userDao().clear() }.subscribeOn(Schedulers.io()).blockingAwait()
    store.userInfo = null
    store.token = null
    store.network.updateToken("")
}

/** The screen that [link] opens, routed by the app's UrlRouter as a tapped link is, set up and shown. */
fun open(link: String): Activity = launch(link).get()

/** The controller of the screen that [link] opens, as [open] sets it up, to pause, resume or recreate it. */
fun launch(link: String): org.robolectric.android.controller.ActivityController<Activity> {
    val from = org.robolectric.Robolectric.buildActivity(Activity::class.java).setup().get()
    app.navigation.UrlRouter.routeUrl(from, link, "test")
    return org.robolectric.Robolectric.buildActivity(started(from)!!, shadowOf(from).nextStartedActivity).setup()
}

/** The activity class that [activity] is starting next (its intent resolved as the system does), or null. */
@Suppress("UNCHECKED_CAST")
fun started(activity: Activity): Class<Activity>? {
    val intent = shadowOf(activity).peekNextStartedActivity() ?: return null
    val info = activity.packageManager.resolveActivity(intent, 0)?.activityInfo ?: return null
    return Class.forName(info.name) as Class<Activity>
}
