/*
 * Converts navigation models to NavigationItems. It is a class rather than an object because it
 * carries the sect given at construction, which is stamped onto every item next to the copied id,
 * name, icon, type and url.
 */
package com.elritix.data

import app.bookstore.model.NavigationItem
import com.elritix.data.network.model.StoreNavigationModel

/**
 * refers to
 * @see StoreDataRepository.getStoreNavigation
 */
internal class StoreNavigationMapper(
    private val sect: Int
) : (List<StoreNavigationModel>) -> List<NavigationItem> {
    override fun invoke(it: List<StoreNavigationModel>): List<NavigationItem> {
        return it.map {
            NavigationItem(
                it.id, it.name, it.icon, it.type,
                sect, it.url
            )
        }
    }
}
