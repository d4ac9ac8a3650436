/*
 * Copies the ids into a new mutable list, hands them to network.getBookIndex and returns its
 * BookIndexResult.
 */
package com.elritix.data

import rx.BookIndexResult

internal class BookLibraryIdsSaver(private val repo: RecommendDataRepository) :
    (List<Int>) -> BookIndexResult {
    override fun invoke(ids: List<Int>) = with(repo.store) {
        network.getBookIndex(ids.toMutableList())
    }
}
