package model

/**
 * 充值商品。price is in hundredths of the currency unit (499 is 4.99). type tells subscriptions,
 * recommended and activity products apart. id and name/title are other names for productId and
 * productName; newUser and isNewUser mark a first-purchase bonus.
 */
data class PurchaseProduct(
    val productId: String = "",
    val productIdForApproval: String = "",
    val productName: String = "",
    val productQuantity: Int = 0,
    val productPoint: Int = 0,
    val productPrice: String = "",
    val type: ProductType = ProductType.NONE,
    val description: String = "",
    val currencyCode: String = "",
    val currency: String = "",
    val displayPrice: String = "",
    val quantityLabel: String = "",
    val quantityLabelPlural: String = "",
    val quantityUnitLabel: String = "",
    val quantityUnitLabelPlural: String = "",
    val isMonth: Boolean = false,
    val isOnSale: Boolean = false,
    val baseAssets: Int = 0,
    val baseBonus: Int = 0,
    val bonusType: Int = 0,
    val suggestion: String = "",
    val discount: String = "",
    val originPrice: String = "",
    val originCurrency: String = "",
    val originDisplayPrice: String = "",
    val originCurrencyCode: String = "",
    val firstBuyBaseBonus: Int = 0,
    val firstBuyConfigId: Int = 0,
    val firstBuyBonusType: Int = 0,
    val goodsType: Int = 0,
    val price: Int = 0,
    val isRecommendCll: Boolean = false,
    val subscriptionLevel: Int = 0,
    val isDiscount: Boolean = false,
    val tag: String = "",
    val titleTypeId: Int = 0,
    val sortOrder: Int = 0,
    val premium: Int = 0,  //赠送的赠币
    val voucher: String = "",  //赠送代金券说明
    val vouchersCount: Int = 0,
    val vouchersPrize: String = "",
    val badge: String = "",  //角标文案
    val badgeColor: String = "",
    val isNewUser: Boolean = false,  //新用户专享
    val amount: String = "",  //书币数量
    val bonus: String = "",  //赠送数量
    val kind: Int = 0,
    val isDefault: Boolean = false,  //默认选中
    val rank: Int = 0,
    val singlePurchase: Boolean = false,  //仅单次购买
) {
    val id: String get() = productId
    val name: String get() = productName
    val title: String get() = productName
    val newUser: Boolean get() = isNewUser

    /** 商品类型 */
    enum class ProductType {
        NONE,
        SUBSCRIPTION,
        RECOMMEND,
        ACTIVITY
    }
}
