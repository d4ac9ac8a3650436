package le

/**
 * 应用内弹窗活动。The view model only passes it on; it reads no field of it.
 */
class PopupAct
