/*
 * Routes clicks from a UserActionDialog's views by type: type 0 dismisses first, then forwards to
 * c only if c is non-null; other types forward to d without dismissing.
 */
package app.view.manager

import android.view.View
import com.qiyukf.unicorn.ui.viewholder.w_2

class DialogClickListener(val dialog: UserActionDialog, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                dialog.dismiss()
                (dialog.c as w_2?)?.onClick(v)
            }
            1 -> {
                (dialog.d as w_2).onClick(v)
            }
            else -> {
                (dialog.d as w_2).onClick(v)
            }
        }
    }
}
