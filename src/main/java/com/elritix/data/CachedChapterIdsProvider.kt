/*
 * Lists the keys in this book's cache as chapter ids and returns them in a sorted TreeSet. A null
 * key array yields an empty set.
 */
package com.elritix.data

import java.util.TreeSet

class CachedChapterIdsProvider(private val repository: BookDataRepository, private val bookId: Int) :
    () -> Set<String> {

    override fun invoke(): Set<String> {
        val keys = repository.dataSource.cache.client.forBook(bookId).allKeys() ?: emptyArray()
        return TreeSet<String>().apply { addAll(keys) }
    }
}
