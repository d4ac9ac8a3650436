package com.elritix.data

import app.bookstore.model.ShelfBookResult
import com.elritix.data.network.model.CreateOrderModel
import com.elritix.data.network.model.DiscountProductModel
import com.elritix.data.network.model.PaymentChannelsPayListModel
import com.elritix.data.network.model.PaymentOrderModel
import com.elritix.data.network.model.ProductInfoModel
import com.elritix.data.network.model.ProductModel
import data.converter.toPaymentChannelsPayList
import data.converter.toPaymentOrder
import model.PaymentChannelsPayList
import model.PaymentOrder
import model.PurchaseProduct
import kotlin.math.roundToInt

// The conversions PurchaseDataRepository applies to the pay answers: channels, products and
// orders.

internal fun PaymentChannelsPayListModel.toDomain(): PaymentChannelsPayList = toPaymentChannelsPayList()

/** A newly created order: its id and the product it is for. */
internal fun CreateOrderModel.toDomain(): PaymentOrder =
    PaymentOrder(
        id = orderId, orderId = orderId, skuId = productId, coin = coin, premium = premium, price = price,
        expiryTime = expiryTime
    )

/** A product of the channel's list; the wire price is in currency units, the product's in hundredths. */
internal fun ProductModel.toDomain(): PurchaseProduct =
    toPurchaseProduct(productId, productName, price, currencyCode)

/** The product of one sku on one channel. */
internal fun ProductInfoModel.toDomain(): PurchaseProduct =
    toPurchaseProduct(productId, productName, price, currencyCode)

internal fun PaymentOrderModel.toDomain(): PaymentOrder = toPaymentOrder()

/** The discount product, as the discount pages show it. */
internal fun DiscountProductModel.toDomain(): ShelfBookResult = DiscountProductMapper(this)

private fun toPurchaseProduct(id: String, name: String, price: String, currencyCode: String) =
    PurchaseProduct(
        productId = id,
        productName = name,
        productPrice = price,
        currencyCode = currencyCode,
        currency = currencyCode,
        displayPrice = price,
        price = ((price.toDoubleOrNull() ?: 0.0) * 100).roundToInt()
    )
