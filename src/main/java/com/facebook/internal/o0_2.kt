package com.facebook.internal

import android.view.View
import android.view.ViewGroup
import app.R
import app.ui.comment.CommentFragment
import app.ui.comment.CommentListFragment
import app.ui.common.Action
import app.ui.common.ItemViewHolder
import app.ui.common.MenuDialog
import androidx.fragment.app.FragmentManager
import app.ui.payment.log.PaymentActivity
import app.ui.payment.log.PaymentLogFragment
import app.ui.search.SearchHintFragment
import app.view.manager.ActionDetailType4Dialog
import com.qiyukf.unicorn.ui.viewholder.w_2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.schedulers.Schedulers

/**
 * The app's click listener for several screens, told apart by [tag]; [owner] is the screen:
 *
 * - 14 CommentFragment and 24 PaymentActivity: the toolbar's back arrow goes back.
 * - 15 CommentListFragment: retry loads the first page of the comments again.
 * - 16 ItemViewHolder: a web menu row reports the [Action] named by its item's "action"; any
 *   other row is the page's own entry, handed to the menu's result.
 * - 25 PaymentLogFragment: retry shows loading and requests the first page of orders again.
 * - 27 SearchHintFragment: "clear" deletes the stored search history, empties the shown one and hides it.
 * - 29 ActionDetailType4Dialog: cancel dismisses the dialog, then tells its callback.
 *
 * Every click is tracked afterwards.
 */
class o0_2(@JvmField val owner: Any, @JvmField val tag: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (tag) {
            14 -> (owner as CommentFragment).requireActivity().onBackPressed()
            15 -> {
                val fragment = owner as CommentListFragment
                // The comment type comes from the same argument the fragment reads on attach.
                fragment.mViewModel.requestCommentList(0, fragment.arguments?.getInt("type", 0) ?: 0)
            }
            16 -> {
                val holder = owner as ItemViewHolder
                val name = holder.item?.getString("action")
                val action = Action.values().firstOrNull { it.name == name }
                if (action != null) holder.onClick(action)
                // A page's own entry goes back to the page, whose callback its "action" names.
                else holder.item?.let { FragmentManager.findFragment<MenuDialog>(v).onResult?.invoke(it) }
            }
            24 -> (owner as PaymentActivity).onBackPressed()
            25 -> {
                val fragment = owner as PaymentLogFragment
                fragment.statusLayoutHelper.showLoading()
                fragment.viewModel.requestPaymentList(0)
            }
            27 -> {
                val root = (owner as SearchHintFragment).view
                io.reactivex.internal.operators.completable.d_2(app.ui.collect.CollectRunnable(owner.state!!, 1), 1).h(Schedulers.io()).f()
                root?.findViewById<ViewGroup>(R.id.search_history_container)?.removeAllViews()
                root?.findViewById<View>(R.id.search_hint_history)?.visibility = View.GONE
            }
            29 -> {
                val dialog = owner as ActionDetailType4Dialog
                dialog.dismiss()
                (dialog.c as w_2?)?.onClick(v)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
