/*
 * Handles clicks on DialogType6's book list. A tap on the add-to-library button passes the row's
 * item id to a0_2.t. A tap on the row itself is logged and then passes the id to z_2.j.
 */
package app.view.manager

import app.analytics.AppEventHelper
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.measurement.internal.a0_2
import com.google.android.gms.measurement.internal.z_2
import app.R

class BookListItemClickListener(val dialog: DialogType6) :
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.btn_add_library) {
            val context = dialog.requireContext()
            val bookList = dialog.adapter
            // The item id is a Long narrowed to Int, and it becomes 0 when the dialog has no
            // adapter.
            a0_2.t(context, if (bookList != null) bookList.getItemId(position).toInt() else 0)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The page and the action detail id are logged before the row's id is forwarded.
        AppEventHelper.logDialogClick(dialog.page, dialog.mActionDetail.id.toString())
        val id = dialog.adapter?.getItemId(position)
        z_2.j(dialog.requireContext(), id?.toInt() ?: 0)
    }
}
