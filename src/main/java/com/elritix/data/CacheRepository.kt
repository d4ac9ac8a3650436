package com.elritix.data

/** Caches kept in the core store's settings: [localSource] is the store they are read from. */
interface CacheRepository {
    val localSource: CoreStore
}
