package dmw.xsdq.app.ui.payment.epoxy_models

import com.airbnb.epoxy.k0_2

/**
 * The payment dialog's row of SKUs: a carousel of [SkuItemModel]s, one of them selected.
 */
class SkuListModel : k0_2() {

    var selectedIndex: Int = 0

    /** The row's id; there is one SKU row in the dialog. */
    fun assignId() {
        id("skuListModel")
    }

    /** The index of the selected SKU; part of the model, so a new selection binds the row again. */
    fun selectedIndex(selectedIndex: Int): SkuListModel {
        onMutation()
        this.selectedIndex = selectedIndex
        return this
    }

    fun items(items: List<SkuItemModel>): SkuListModel {
        onMutation()
        models = items
        return this
    }

    override fun equals(other: Any?): Boolean =
        other is SkuListModel && super.equals(other) && selectedIndex == other.selectedIndex

    override fun hashCode(): Int = 31 * super.hashCode() + selectedIndex
}
