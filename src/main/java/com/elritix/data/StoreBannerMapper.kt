/*
 * Builds one BannerItem per BannerModel by copying id, title, image, type, target, link and extra,
 * in the same order.
 */
package com.elritix.data

import app.bookstore.model.BannerItem
import com.elritix.data.network.model.BannerModel

/**
 * refers to
 * @see StoreDataRepository.getStoreBanner
 */
internal object StoreBannerMapper : (List<BannerModel>) -> List<BannerItem> {
    override fun invoke(it: List<BannerModel>): List<BannerItem> {
        return it.map {
            BannerItem(it.id, it.title, it.image, it.type, it.target, it.link, it.extra)
        }
    }
}
