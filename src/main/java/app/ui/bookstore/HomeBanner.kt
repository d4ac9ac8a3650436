/*
 * Wraps a single BannerItem in a read-only holder for the book store.
 */
package app.ui.bookstore

import app.bookstore.model.BannerItem

class HomeBanner(val banner: BannerItem)
