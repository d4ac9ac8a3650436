/*
 * Builds one SKU cell of the payment dialog's list. The setters store the SKU, the cell's
 * position, the selected index and the tap listener, each through onMutation(), and return this
 * for chaining. bind copies all four into the PaymentSkuDialogItem before bindProduct(), and
 * unbind drops the listener. position and selectedIndex are part of equals, so moving the
 * selection from 0 to 2 changes every cell's model and Epoxy binds them all again.
 */
package dmw.xsdq.app.ui.payment.epoxy_models

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import model.Sku

/**
 * A SKU of the payment dialog's list: a [PaymentSkuDialogItem] showing [sku], marked when its
 * [position] is the [selectedIndex]. A tap goes to the onSelected listener.
 */
class SkuItemModel : EpoxyModel<PaymentSkuDialogItem>() {

    private var sku: Sku? = null
    private var position = 0
    /**
     * Stays at the view's default until selectedIndex() is called, so a cell given no selection
     * still has a defined value.
     */
    private var selectedIndex = PaymentSkuDialogItem.DEFAULT_INDEX
    private var onSelected: ((Int) -> Unit)? = null

    override fun id(key: CharSequence?): SkuItemModel {
        super.id(key)
        return this
    }

    fun position(position: Int): SkuItemModel {
        onMutation()
        this.position = position
        return this
    }

    fun selectedIndex(selectedIndex: Int): SkuItemModel {
        onMutation()
        this.selectedIndex = selectedIndex
        return this
    }

    fun sku(sku: Sku): SkuItemModel {
        onMutation()
        this.sku = sku
        return this
    }

    fun onSelected(listener: ((Int) -> Unit)?): SkuItemModel {
        onMutation()
        this.onSelected = listener
        return this
    }

    override fun buildView(parent: ViewGroup): View {
        val view = PaymentSkuDialogItem(parent.context)
        // Both sides wrap content, so the cell takes its own width rather than the parent's.
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    /** The view is built in [buildView], so there is no layout resource. */
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    /** 0 lets Epoxy give this class its own view type and build the view through [buildView]. */
    override fun getViewType(): Int = 0

    override fun bind(view: PaymentSkuDialogItem) {
        // Without a SKU nothing is assigned and bindProduct() is not called, so the view keeps
        // what it showed last.
        val product = sku ?: return
        view.product = product
        view.position = position
        view.selectedIndex = selectedIndex
        view.listener = onSelected
        // Called last, after every field it reads has been set.
        view.bindProduct()
    }

    override fun unbind(view: PaymentSkuDialogItem) {
        // Keeps a recycled view from calling this model's listener.
        view.listener = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SkuItemModel || !super.equals(other)) return false
        // The listener is compared by reference, so a new lambda on each build binds the cell
        // again.
        return sku == other.sku && position == other.position &&
            selectedIndex == other.selectedIndex && onSelected == other.onSelected
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (sku?.hashCode() ?: 0)
        result = 31 * result + position
        result = 31 * result + selectedIndex
        result = 31 * result + (onSelected?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SkuItemModel{sku=$sku, position=$position, selectedIndex=$selectedIndex}" + super.toString()
}
