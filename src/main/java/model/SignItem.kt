package model

/**
 * 签到列表中的一天，与 [app.bookstore.model.CheckInDay] 是同一个模型。
 */
typealias SignItem = app.bookstore.model.CheckInDay
