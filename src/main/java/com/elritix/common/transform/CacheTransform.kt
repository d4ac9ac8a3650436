package com.elritix.common.transform

/**
 * Invalidation of the cached flowables that [RxStore] keeps under a key ("cached_chapter_ids",
 * "book_shield_list", "act_quick", "act_operation:<position>"...).
 */
object CacheTransform {

    /** Makes every flowable created for [key] load again. */
    fun notifyChanged(key: String) = RxStore.invalidate(key)

    /** Same as [notifyChanged]. */
    fun invalidate(key: String) = RxStore.invalidate(key)
}
