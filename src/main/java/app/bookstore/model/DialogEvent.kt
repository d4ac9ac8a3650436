package app.bookstore.model

/**
 * 弹窗里推荐的活动。Public JVM fields for the Java adapter.
 */
data class DialogEvent(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val desc: String = "",
    @JvmField val cover: String = "",  //封面地址
    @JvmField val eventTypeId: Int = 0,
    @JvmField val completeNum: Int = 0,
    @JvmField val cornerMarkImg: String = "",
    @JvmField val bgImg: String = "",
    @JvmField val showFloating: Int = 0,
    @JvmField val showPreWindow: Int = 0,
    @JvmField val showPage: String = "",
    @JvmField val rewardImg: String = "",
    @JvmField val eventId: Int = 0,
)
