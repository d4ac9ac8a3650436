package com.elritix.data

/**
 * The settings-backed caches of [coreStore] (`localSource.cache`): in-app update reminders,
 * the initial reading history and the like.
 */
class CacheDataRepository(val coreStore: CoreStore) : CacheRepository {
    override val localSource: CoreStore
        get() = coreStore
}
