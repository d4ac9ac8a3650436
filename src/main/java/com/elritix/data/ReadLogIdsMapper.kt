/*
 * Collects the id of every book in a recommend model, keeping order and duplicates.
 */
package com.elritix.data

import com.elritix.data.network.model.RecommendModel

internal object ReadLogIdsMapper : (RecommendModel) -> List<Int> {
    override fun invoke(it: RecommendModel): List<Int> {
        return it.books.map { book -> book.id }
    }
}
