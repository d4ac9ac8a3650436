package app.bookstore.model

/**
 * 充值商品列表中的一项，与 [model.PurchaseProduct] 是同一个模型。
 */
typealias PaymentPlatform = model.PurchaseProduct
