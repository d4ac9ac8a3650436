package app.ui.account.bind

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.R
import app.dispatch.DensityUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The rows of the bind screen: a sign-in site ([AccountBindItem], type 1) with its icon, name and
 * either the bound account's nick or a "Bind" prompt, and a section title
 * ([AccountBindTitleItem], type 2). The rows are built in code.
 */
class BindAdapter : BaseMultiItemQuickAdapter<Any, BaseViewHolder>(ArrayList()) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val context = parent.context
        return if (viewType == TYPE_TITLE) {
            val title = TextView(context).apply {
                id = TITLE_ID
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(DensityUtil.dp(16), DensityUtil.dp(12), DensityUtil.dp(16), DensityUtil.dp(8))
                setBackgroundColor(Color.parseColor("#F8F8F8"))
                setTextColor(Color.parseColor("#999999"))
                textSize = 13f
            }
            BaseViewHolder(title)
        } else {
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp(56))
                setPadding(DensityUtil.dp(16), 0, DensityUtil.dp(16), 0)
                setBackgroundColor(Color.WHITE)
            }
            row.addView(ImageView(context).apply { id = ICON_ID }, LinearLayout.LayoutParams(DensityUtil.dp(28), DensityUtil.dp(28)))
            row.addView(TextView(context).apply {
                id = NAME_ID
                setTextColor(Color.parseColor("#333333"))
                textSize = 15f
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = DensityUtil.dp(12) })
            row.addView(TextView(context).apply {
                id = STATUS_ID
                textSize = 14f
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            BaseViewHolder(row)
        }
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        when (item) {
            is AccountBindTitleItem -> helper.setText(TITLE_ID, R.string.account_link_title)
            is AccountBindItem -> {
                val info = item.channelInfo
                helper.setText(NAME_ID, info.sns)
                if (info is BindModel) {
                    helper.setImageResource(ICON_ID, info.iconRes)
                }
                // A bound site shows the account's nick; an unbound one prompts to bind.
                if (info.bind) {
                    helper.setText(STATUS_ID, (info as? BindModel)?.snsNick.orEmpty())
                    helper.setTextColor(STATUS_ID, Color.parseColor("#999999"))
                } else {
                    helper.setText(STATUS_ID, R.string.user_info_to_bind)
                    helper.setTextColor(STATUS_ID, Color.parseColor("#FF6E40"))
                }
            }
        }
    }

    companion object {
        private const val TYPE_TITLE = 2

        // The rows are built in code, so their views get ids made at run time.
        private val TITLE_ID = View.generateViewId()
        private val ICON_ID = View.generateViewId()
        private val NAME_ID = View.generateViewId()
        private val STATUS_ID = View.generateViewId()
    }
}
