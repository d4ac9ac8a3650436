package collection

/**
 * androidx.collection.LruCache: a cache of at most maxSize entries that drops the least recently
 * used one when full.
 */
typealias LruCache<K, V> = androidx.collection.LruCache<K, V>
