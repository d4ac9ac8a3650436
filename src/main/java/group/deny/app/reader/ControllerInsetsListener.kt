package group.deny.app.reader

import android.view.View
import android.view.WindowInsets

/**
 * Keeps the reader's menu bars clear of the system bars and the display cutout: the controller
 * is padded by the insets it is given.
 */
class ControllerInsetsListener : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        v.setPadding(
            insets.systemWindowInsetLeft,
            insets.systemWindowInsetTop,
            insets.systemWindowInsetRight,
            insets.systemWindowInsetBottom,
        )
        return insets
    }
}
