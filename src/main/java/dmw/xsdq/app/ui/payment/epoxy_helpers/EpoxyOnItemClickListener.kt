package dmw.xsdq.app.ui.payment.epoxy_helpers

/**
 * Item clicks of the payment lists' Epoxy models: [viewType] tells which kind of item was clicked
 * (13 a sku, 14 the banner, 15 a channel...), [data] is the item's data and [payload] any extra.
 */
interface EpoxyOnItemClickListener {
    fun onClick(viewType: Int, data: Any?, payload: String?)
}
