package app.bookstore.model

/**
 * 广告配置
 */
data class AdConfig(
    val id: String,
    val platform: String,
    val page: String,
    val pageTitle: String,//广告页面title
    val desc: String,//描述
    val reward: Int,//奖币
    val showNum: Int,//显示条数
    val interval: Int,//间隔时间
    val lastShowTime: Long,//上次显示时间
    val totalNum: Int,//总条数
    val versionId: Int,//版本ID
    val pageId: Int,//显示页面id
    var state: Int = 0,
    var timer: Long = 0L,
    val type: Int = 0,
    val showBookNum: Int = 0,//显示多少本书之后展示广告
    val bookId: Int = 0,
    /** 是否是专属广告页面 */
    val dedicatedPremium: Int = 0,
    val advertisType: Int = 0,//广告类型
    val nextAdIntervalTime: Int = 0,//距离下次触发间隔时间
    /** 间隔时间单位 */
    val loopUnit: String = "",
    val loopNum: Int = 0
)
