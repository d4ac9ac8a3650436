package dmw.xsdq.app.ui.payment.epoxy_models

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import model.Sku

/**
 * A SKU row of the payment screen: a [PaymentSkuItem] showing [sku] priced for the payment
 * [channel]. A click on it goes to [clickListener] with the SKU.
 */
class ChannelItemEpoxyModel : EpoxyModel<PaymentSkuItem>() {

    private var sku: Sku? = null
    private var channel: String = ""
    private var clickListener: ((Sku) -> Unit)? = null

    fun sku(sku: Sku): ChannelItemEpoxyModel {
        onMutation()
        this.sku = sku
        return this
    }

    /** The selected channel's name; "" while none is selected. */
    fun channel(channel: String): ChannelItemEpoxyModel {
        onMutation()
        this.channel = channel
        return this
    }

    fun clickListener(listener: ((Sku) -> Unit)?): ChannelItemEpoxyModel {
        onMutation()
        this.clickListener = listener
        return this
    }

    override fun id(key: CharSequence?): ChannelItemEpoxyModel {
        super.id(key)
        return this
    }

    override fun buildView(parent: ViewGroup): View {
        val view = PaymentSkuItem(parent.context)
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

    override fun bind(view: PaymentSkuItem) {
        val product = sku ?: return
        view.product = product
        view.channel = channel
        view.listener = clickListener
        view.bindProduct()
    }

    override fun unbind(view: PaymentSkuItem) {
        view.listener = null
    }

    /** The listener is compared by reference: a new lambda on each build binds the row again. */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelItemEpoxyModel || !super.equals(other)) return false
        return sku == other.sku && channel == other.channel && clickListener == other.clickListener
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (sku?.hashCode() ?: 0)
        result = 31 * result + channel.hashCode()
        result = 31 * result + (clickListener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ChannelItemEpoxyModel{sku=$sku, channel=$channel}" + super.toString()
}
