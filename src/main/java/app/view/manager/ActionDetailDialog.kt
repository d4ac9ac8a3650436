/*
 * Shows a full-width dialog pinned to the top of the screen. It displays one PageDetail's cover,
 * title, description and button label. Callers supply the page name and the two click listeners
 * through the ActionDetailView setters. setActionDetail fills the views, so binding must already
 * be assigned when it runs. onCreate sets up the window and hands both buttons to
 * DialogButtonClickListener, which dismisses the dialog and then calls the matching listener.
 */
package app.view.manager

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.credentials.v_2
import app.binding.DialogActionBinding2
import com.bumptech.glide.Glide
import com.qiyukf.unicorn.ui.viewholder.w_2
import me.PageDetail

class ActionDetailDialog(context: Context) :
    Dialog(context),
    ActionDetailView {
    @JvmField
    var confirmListener: w_2? = null

    @JvmField
    var cancelListener: w_2? = null

    lateinit var binding: DialogActionBinding2

    @JvmField
    var page: String = ""

    @JvmField
    var actionDetail: PageDetail? = null

    /**
     * setCallback fills cancelListener. DialogButtonClickListener reads it with !!, so it must be
     * set before the cancel button is tapped.
     */
    override fun setCallback(listener: w_2) {
        cancelListener = listener
    }

    override fun setPage(page: String) {
        this.page = page
    }

    /**
     * The stored detail is read again on confirm, where its id is logged.
     */
    override fun setActionDetail(detail: PageDetail) {
        actionDetail = detail
        binding.dialogActionCheck.text = detail.buttonText
        binding.userActionTitle.text = detail.title
        binding.userActionDesc.text = detail.desc

        Glide.with(context).load(detail.cover)
            .transition(l3.b_2.d())
            .into(binding.userActionCover)
    }

    /**
     * confirmListener is also read with !!, so it must be set before a confirm tap.
     */
    override fun setListener(listener: w_2) {
        confirmListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        setCanceledOnTouchOutside(true)
        window?.setGravity(Gravity.TOP)
        // A ColorDrawable with the default color of 0 is transparent, so only the layout's own
        // background shows.
        window?.setBackgroundDrawable(ColorDrawable())
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // 半透明状态栏
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        // 半透明导航栏
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        // The translucent status flag lets the window extend under the status bar, so the
        // container is padded at the top by the value v_2.g() returns.
        val statusBarHeight: Int = v_2.g()
        binding.container.setPadding(0, statusBarHeight, 0, 0)

        // Index 0 selects the cancel path in DialogButtonClickListener, and index 1 the confirm
        // path.
        binding.dialogActionCancel.setOnClickListener(DialogButtonClickListener(this, 0))
        binding.dialogActionCheck.setOnClickListener(DialogButtonClickListener(this, 1))
    }
}
