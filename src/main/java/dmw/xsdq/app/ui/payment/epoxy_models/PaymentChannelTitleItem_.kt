package dmw.xsdq.app.ui.payment.epoxy_models

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.R
import com.airbnb.epoxy.EpoxyController
import dmw.xsdq.app.ui.payment.epoxy_helpers.ViewBindingHolder

/**
 * [PaymentChannelTitleItem] with chained setters, as Epoxy generates it: the title over the
 * payment channels, with an optional close button and an optional divider under it.
 */
open class PaymentChannelTitleItem_ : PaymentChannelTitleItem() {

    var showDivider: Boolean = false

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(vararg ids: Number?): PaymentChannelTitleItem_ {
        super.id(*ids)
        return this
    }

    override fun id(key: CharSequence?): PaymentChannelTitleItem_ {
        super.id(key)
        return this
    }

    /** Gives the model its id from no keys, as id() does, without returning it. */
    fun assignId() {
        super.id(*emptyArray<Number?>())
    }

    /** Whether there is only one channel, which changes the title's wording. */
    fun singleChannel(single: Boolean): PaymentChannelTitleItem_ = singlePurchase(single)

    fun singlePurchase(single: Boolean): PaymentChannelTitleItem_ {
        onMutation()
        singlePurchase = single
        return this
    }

    fun showDivider(show: Boolean): PaymentChannelTitleItem_ {
        onMutation()
        showDivider = show
        return this
    }

    /** A selected title shows its close button. */
    fun selected(selected: Boolean): PaymentChannelTitleItem_ {
        onMutation()
        showClose = selected
        return this
    }

    /** What a click on the close button does. */
    fun clickAction(action: (() -> Unit)?): PaymentChannelTitleItem_ {
        onMutation()
        onCloseClick = action
        return this
    }

    /**
     * The title row: the title text with the close button at its end and a thin divider along
     * the bottom.
     */
    override fun buildView(parent: ViewGroup): View {
        val context = parent.context
        val root = ConstraintLayout(context)
        root.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val density = context.resources.displayMetrics.density
        val title = AppCompatTextView(context).apply {
            id = R.id.tv_title
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(Color.parseColor("#333333"))
            setTypeface(typeface, Typeface.BOLD)
        }
        root.addView(title, ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToStart = R.id.channel_title_close
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        })
        val close = AppCompatImageView(context).apply {
            id = R.id.channel_title_close
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        }
        val closeSize = (24 * density).toInt()
        root.addView(close, ConstraintLayout.LayoutParams(closeSize, closeSize).apply {
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        })
        val divider = View(context).apply {
            id = R.id.divider
            setBackgroundColor(Color.parseColor("#eeeeee"))
        }
        root.addView(divider, ConstraintLayout.LayoutParams(0, 1.coerceAtLeast(density.toInt())).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        })
        return root
    }

    /** The view is built in [buildView], so there is no layout resource. */
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    /** 0 lets Epoxy give this class its own view type and build the view through [buildView]. */
    override fun getViewType(): Int = 0

    override fun bind(holder: ViewBindingHolder) {
        super.bind(holder)
        holder.viewBinding.root.findViewById<View>(R.id.divider)?.isVisible = showDivider
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentChannelTitleItem_ || !super.equals(other)) return false
        return singlePurchase == other.singlePurchase &&
            showClose == other.showClose &&
            showDivider == other.showDivider &&
            onCloseClick == other.onCloseClick
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + if (singlePurchase) 1 else 0
        result = 31 * result + if (showClose) 1 else 0
        result = 31 * result + if (showDivider) 1 else 0
        result = 31 * result + (onCloseClick?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PaymentChannelTitleItem_{singlePurchase=$singlePurchase, showClose=$showClose, " +
            "showDivider=$showDivider}" + super.toString()
}
