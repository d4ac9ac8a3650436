package androidx.credentials

import android.view.Window

/** The window and password helpers of [v_2] under the names some screens use. */
object CoreStore {

    /** Dark status-bar icons when [light] is true, as [v_2.k]. */
    @JvmStatic
    fun applyWindowStyle(window: Window, light: Boolean) = v_2.k(window, light)

    /** Whether [password] uses only letters and digits, as [v_2.m]. */
    @JvmStatic
    fun isValidPassword(password: String): Boolean = v_2.m(password)

    /** The status bar height in pixels, as [v_2.g]. */
    @JvmStatic
    fun getStatusBarHeight(): Int = v_2.g()
}
