package lambdas

import android.app.Dialog

/**
 * Delayed UI steps told apart by [tag]: 23 closes the bind screen's loading dialog ([owner])
 * once its final message has been shown for the delay.
 */
class DispatchRunnable(@JvmField val owner: Any, @JvmField val tag: Int) : Runnable {
    override fun run() {
        when (tag) {
            23 -> {
                val dialog = owner as Dialog
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }
    }
}
