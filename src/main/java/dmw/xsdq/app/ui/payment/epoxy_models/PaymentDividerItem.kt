package dmw.xsdq.app.ui.payment.epoxy_models

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel

/** The thin grey line that closes the payment screen's list, under the last SKU row. */
class PaymentDividerItem : EpoxyModel<View>() {

    override fun id(vararg ids: Number?): PaymentDividerItem {
        super.id(*ids)
        return this
    }

    override fun buildView(parent: ViewGroup): View {
        val view = View(parent.context)
        val height = 1.coerceAtLeast(parent.resources.displayMetrics.density.toInt())
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        view.setBackgroundColor(Color.parseColor("#eeeeee"))
        return view
    }

    /** The view is built in [buildView], so there is no layout resource. */
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    /** 0 lets Epoxy give this class its own view type and build the view through [buildView]. */
    override fun getViewType(): Int = 0
}
