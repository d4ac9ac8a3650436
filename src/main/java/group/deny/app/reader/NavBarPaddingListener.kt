/*
 * Sets the view's bottom padding to the navigation bar inset, keeps its other padding, and returns
 * the insets unchanged for further dispatch.
 */
package group.deny.app.reader

import android.view.View
import android.view.WindowInsets

class NavBarPaddingListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            insets.getInsets(WindowInsets.Type.navigationBars()).bottom
        )
        return insets
    }
}
