package app.ui.bookstore

import app.bookstore.model.ActBanner

/**
 * The lists are untyped, so readers must cast their items.
 */
data class HomePage(
    val daily: List<*>,
    val navigations: List<*>,
    val recommends: List<*>,
    val actOperationList: ActBanner
)
