package eventmap

import android.view.View

/** Reads a view's listeners (Facebook's ViewHierarchy), for wrapping them in tracking listeners. */
object ListenerUtils {
    /**
     * The click listener set on [view] now, read from the framework's listener info; null when
     * there is none or it cannot be read.
     */
    @JvmStatic
    fun originalListener(view: View): View.OnClickListener? {
        return try {
            val infoField = View::class.java.getDeclaredField("mListenerInfo")
            infoField.isAccessible = true
            val listenerInfo = infoField.get(view) ?: return null
            val listenerField = Class.forName("android.view.View\$ListenerInfo").getDeclaredField("mOnClickListener")
            listenerField.isAccessible = true
            listenerField.get(listenerInfo) as? View.OnClickListener
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}
