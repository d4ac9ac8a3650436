package app.bookstore.model

/**
 * 折扣卡信息：可购买的商品和累计节省。Public JVM fields for the Java card adapter.
 */
data class DiscountCardData(
    @JvmField val sku: String = "",  //商品 sku，空表示不支持购买
    @JvmField val amount: Int = 0,
    @JvmField val price: String = "",
    @JvmField val savingCoin: Int = 0,  //已节省书币
    @JvmField val savingText: String = "",  //节省说明
    @JvmField val description: String = "",  //规则说明
    @JvmField val privileges: ArrayList<PrivilegeItem> = arrayListOf(),  //会员特权
    @JvmField val banner: DialogRecommendBanner = DialogRecommendBanner("", "", ""),  //空图片表示没有横幅
    @JvmField val ranks: ArrayList<RankItem> = arrayListOf(),  //节省排行
    @JvmField val recommend: DiscountRecommend = DiscountRecommend(),  //推荐书籍
)

/** 折扣卡页的推荐书单：标题、活动截止时间（秒）和书籍。 */
data class DiscountRecommend(
    @JvmField val title: String = "",
    @JvmField val endTime: Long = 0L,
    @JvmField val books: ArrayList<BookItem> = arrayListOf(),
)
