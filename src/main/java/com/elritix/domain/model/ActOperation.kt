package com.elritix.domain.model

/**
 * 运营位（活动横幅、弹窗）。url and desc are other names for link and description; the pop*
 * fields describe where and how the pop-up is shown.
 */
data class ActOperation(
    val id: Int = 0,
    val title: String = "",
    val image: String = "",  //图片地址
    val link: String = "",  //跳转链接
    val type: Int = 0,
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val position: Int = 0,
    val priority: Int = 0,
    val status: Int = 0,
    val description: String = "",
    val buttonText: String = "",
    val icon: String = "",
    val tag: String = "",
    val color: String = "",
    val extra: String = "",
    val groupId: Int = 0,
    val updateTime: Long = 0L,
    val popPosition: Int = 0,  //弹窗位置
    val popType: Int = 0,  //弹窗类型
    val popRelationId: Int = 0,
    val cancelRect: String = "",  //关闭按钮区域
    val confirmRect: String = "",  //确认按钮区域
) {
    val url: String get() = link
    val desc: String get() = description
}
