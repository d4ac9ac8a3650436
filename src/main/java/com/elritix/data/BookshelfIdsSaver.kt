/*
 * Copies the ids into a new mutable list, passes them to network.getBookIndex and returns the
 * resulting BookIndexResult.
 */
package com.elritix.data

import rx.BookIndexResult

internal class BookshelfIdsSaver(private val repo: RecommendDataRepository) : (List<Int>) -> BookIndexResult {
    override fun invoke(ids: List<Int>) = with(repo.store) {
        network.getBookIndex(ids.toMutableList())
    }

}
