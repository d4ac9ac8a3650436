package app.ui.bookstore

import app.bookstore.model.ActBanner
import app.bookstore.model.BannerItem
import app.bookstore.model.NavigationItem
import app.bookstore.model.RecommendSection

/**
 * The home store page: banners, navigation entries, recommend sections and act operations.
 */
data class HomePage(
    val daily: List<BannerItem>,
    val navigations: List<NavigationItem>,
    val recommends: List<RecommendSection>,
    val actOperationList: ActBanner
)
