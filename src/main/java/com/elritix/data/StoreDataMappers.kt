package com.elritix.data

import app.bookstore.model.BannerItem
import app.bookstore.model.BookItem
import app.bookstore.model.NavigationItem
import app.bookstore.model.RecommendSection
import com.elritix.data.network.model.BannerModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.functions.Function

/** An entry of the store's navigation, as StoreDataRepository.getStoreNavigation gives it. */
typealias StoreNavigation = NavigationItem

/**
 * A part of the store's home page as StoreDataRepository gives it: the recommended [sections]
 * (getNewTypeStoreRecommend) or the [banners] (getStoreBanner).
 */
data class StoreRecommendNew(
    val sections: List<RecommendSection> = emptyList(),
    val banners: List<BannerItem> = emptyList(),
)

/** A page of a store module's books (StoreDataRepository.getStoreMoreRecommend). */
data class StoreMoreRecommend(
    val books: List<BookItem> = emptyList(),
)

/** The cached or loaded sections of the store as [StoreRecommendNew], through NewTypeStoreRecommendMapper. */
internal fun getNewTypeStoreRecommendMapper(): Function<List<*>, StoreRecommendNew> = Function { list ->
    StoreRecommendNew(sections = NewTypeStoreRecommendMapper(list.filterIsInstance<StoreRecommendModel>()))
}

/** The cached or loaded banners of the store as [StoreRecommendNew], through StoreBannerMapper. */
internal fun getStoreBannerMapper(): Function<List<*>, StoreRecommendNew> = Function { list ->
    StoreRecommendNew(banners = StoreBannerMapper(list.filterIsInstance<BannerModel>()))
}

/** A page of module books as [StoreMoreRecommend], through StoreMoreRecommendMapper. */
internal fun getStoreMoreRecommendMapper(): Function<List<BookModel>, StoreMoreRecommend> = Function { books ->
    StoreMoreRecommend(StoreMoreRecommendMapper(books))
}
