package model

/**
 * 阅读偏好选项: the tag the user picked, the same class as the bookstore's [app.bookstore.model.PrefersList].
 */
typealias PrefersItem = app.bookstore.model.PrefersList
