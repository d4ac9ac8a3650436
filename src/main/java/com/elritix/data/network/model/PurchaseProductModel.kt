package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A purchasable product. subscriptionLevel 2, 4 or 6 marks a subscription; productTag
 * "recommend" or "activity" marks a highlighted one.
 */
@JsonClass(generateAdapter = true)
data class PurchaseProductModel(
    @Json(name = "product_id") val productId: String = "",
    @Json(name = "product_id_for_approval") val productIdForApproval: String = "",
    @Json(name = "product_name") val productName: String = "",
    @Json(name = "product_quantity") val productQuantity: Int = 0,
    @Json(name = "product_point") val productPoint: Int = 0,
    @Json(name = "product_price") val productPrice: String = "",
    @Json(name = "product_tag") val productTag: String = "",
    @Json(name = "subscription_level") val subscriptionLevel: Int = 0,
    @Json(name = "description") val description: String = "",
    @Json(name = "currency_code") val currencyCode: String = "",
    @Json(name = "currency") val currency: String = "",
    @Json(name = "display_price") val displayPrice: String = "",
    @Json(name = "quantity_label") val quantityLabel: String = "",
    @Json(name = "quantity_label_plural") val quantityLabelPlural: String = "",
    @Json(name = "quantity_unit_label") val quantityUnitLabel: String = "",
    @Json(name = "quantity_unit_label_plural") val quantityUnitLabelPlural: String = "",
    @Json(name = "is_month") val isMonth: Boolean = false,
    @Json(name = "is_on_sale") val isOnSale: Boolean = false,
    @Json(name = "base_assets") val baseAssets: Int = 0,
    @Json(name = "base_bonus") val baseBonus: Int = 0,
    @Json(name = "bonus_type") val bonusType: Int = 0,
    @Json(name = "suggestion") val suggestion: String = "",
    @Json(name = "discount") val discount: String = "",
    @Json(name = "origin_price") val originPrice: String = "",
    @Json(name = "origin_currency") val originCurrency: String = "",
    @Json(name = "origin_display_price") val originDisplayPrice: String = "",
    @Json(name = "origin_currency_code") val originCurrencyCode: String = "",
    @Json(name = "first_buy_base_bonus") val firstBuyBaseBonus: Int = 0,
    @Json(name = "first_buy_config_id") val firstBuyConfigId: Int = 0,
    @Json(name = "first_buy_bonus_type") val firstBuyBonusType: Int = 0,
    @Json(name = "goods_type") val goodsType: Int = 0,
    @Json(name = "price") val price: Double = 0.0,
    @Json(name = "is_recommend_cll") val isRecommendCll: Boolean = false,
    @Json(name = "is_discount") val isDiscount: Boolean = false,
    @Json(name = "tag") val tag: String = "",
    @Json(name = "title_type_id") val titleTypeId: Int = 0
)
