package dmw.xsdq.app.ui.payment.epoxy_models

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import model.Sku

/**
 * The payment dialog's confirm bar: a [PaymentFuelBagSkuItem] with the price of the selected
 * [sku]; a tap on it goes to the click listener, which starts the payment.
 */
class SkuDetailModel : EpoxyModel<PaymentFuelBagSkuItem>() {

    private var sku: Sku? = null
    private var clickListener: View.OnClickListener? = null

    /** The bar's id; there is one in the dialog. */
    fun assignId() {
        id("skuDetailModel")
    }

    fun sku(sku: Sku): SkuDetailModel {
        onMutation()
        this.sku = sku
        return this
    }

    fun clickListener(listener: View.OnClickListener?): SkuDetailModel {
        onMutation()
        this.clickListener = listener
        return this
    }

    override fun buildView(parent: ViewGroup): View {
        val view = PaymentFuelBagSkuItem(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    /** The view is built in [buildView], so there is no layout resource. */
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    /** 0 lets Epoxy give this class its own view type and build the view through [buildView]. */
    override fun getViewType(): Int = 0

    override fun bind(view: PaymentFuelBagSkuItem) {
        val product = sku ?: return
        view.product = product
        view.listener = clickListener
        view.bindProduct()
    }

    override fun unbind(view: PaymentFuelBagSkuItem) {
        view.listener = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SkuDetailModel || !super.equals(other)) return false
        return sku == other.sku && clickListener == other.clickListener
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (sku?.hashCode() ?: 0)
        result = 31 * result + (clickListener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "SkuDetailModel{sku=$sku}" + super.toString()
}
