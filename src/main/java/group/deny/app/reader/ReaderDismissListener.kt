/*
 * When a popup this listener is attached to closes, hides the system UI again if the reader
 * activity is immersive.
 */
package group.deny.app.reader

import android.widget.PopupWindow

import com.evbetor.app.util.AppUtil

class ReaderDismissListener(val readerActivity: ReaderActivity) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        if (readerActivity.isImmersive()) {
            AppUtil.hideSystemUi(readerActivity.window.decorView)
        }
    }
}
