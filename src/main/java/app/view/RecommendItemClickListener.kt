/*
 * Sends a tap on a recommended book to z_2.i with a context, a source label and the row's book id.
 * The adapter and owner are stored untyped and cast in onSimpleItemClick by action. The pair
 * passed in must match the action, or a cast throws. The recharge and check-in branches then
 * dismiss their dialog.
 */
package app.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.gms.measurement.internal.z_2
import com.telrezo.app.analytics.SensorsAnalytics
import app.BaseActivity
import app.view.manager.ActionDetailType4Dialog
import app.view.manager.DialogType4
import app.view.RecommendAdapter as RechargeRecommendAdapter

/**
 * Opens the clicked book. [action] selects the owner: 0 a recharge dialog,
 * 1 the check-in dialog, anything else the exit action detail dialog.
 */
class RecommendItemClickListener(
    val adapter: BaseQuickAdapter<*, *>,
    val owner: Any,
    val action: Int
) : OnItemClickListener() {

    /**
     * Recharge case: action is fixed at 0 and the arguments are reordered so the adapter comes
     * first.
     */
    constructor(
        dialog: RechargeSuccessDialog,
        adapter: RechargeRecommendAdapter
    ) : this(
        adapter,
        dialog,
        0
    )

    /**
     * The adapter parameter is ignored, and the one stored at construction is used instead.
     */
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        val owner = this.owner
        val itemAdapter = this.adapter
        when (action) {
            0 -> {
                val dialog = owner as RechargeSuccessDialog
                val context = dialog.context
                // getItemId returns the book id as a Long, which is narrowed to Int here.
                val bookId = (itemAdapter as RechargeRecommendAdapter).getItemId(position).toInt()
                z_2.i(context, "other", bookId)
                dialog.dismiss()
            }
            1 -> {
                val recommendAdapter = itemAdapter as SignSuccessDialog.RecommendAdapter
                // Position is passed as both the first and third arguments, with null between
                // them, and the book id is passed as a string.
                SensorsAnalytics.trackBookClick(
                    position,
                    null,
                    position,
                    "checkin_popup",
                    recommendAdapter.getItemId(position).toString()
                )
                val signDialog = owner as SignSuccessDialog
                val context = signDialog.requireContext()
                z_2.i(context, "checkin_popup", recommendAdapter.getItemId(position).toInt())
                signDialog.dismiss()
            }
            else -> {
                // This branch doesn't dismiss its dialog. The owner's mContext must be a
                // BaseActivity, or the cast throws.
                val bookId = (itemAdapter as DialogType4.ExitDialogUserActionPopActionDetailAdapter)
                    .getItemId(position).toInt()
                val activity = (owner as ActionDetailType4Dialog).mContext as BaseActivity
                z_2.i(activity, "other", bookId)
            }
        }
    }
}
