/*
 * Loads the ranking categories, and the books of one ranking, from the network API. Each call
 * pairs its Single with a lambda that converts every network model to its domain model, keeping
 * list order.
 */
package com.elritix.data

import com.google.common.base.l_2
import com.elritix.data.network.model.RankBookModel
import com.elritix.data.network.model.RankNameModel
import io.reactivex.internal.operators.single.e_2
import java.util.concurrent.TimeUnit

class RankDataRepository(val coreStore: CoreStore) {

    /**
     * Six hours converted to milliseconds: 6 × 3,600,000 = 21,600,000.
     */
    private val cacheDuration = TimeUnit.HOURS.toMillis(6)

    fun listRankingType(): e_2 {
        val rankingTypes: io.reactivex.Single<List<RankNameModel>> = coreStore.network.api.getRankingTypes(2)
        val single = l_2.s(rankingTypes, rankingTypes) as io.reactivex.Single<*>
        val toDomain = DataFunction(11) { types: List<RankNameModel> -> types.map { it.toDomain() } }
        return e_2(single, toDomain, 2)
    }

    fun listRankingList(type: String): e_2 {
        // type is passed to the API unchanged, along with the same fixed second argument that
        // listRankingType uses.
        val rankingBooks: io.reactivex.Single<List<RankBookModel>> = coreStore.network.api.getRankingList(type, 2)
        val single = l_2.s(rankingBooks, rankingBooks) as io.reactivex.Single<*>
        val toDomain = DataFunction(12) { books: List<RankBookModel> -> books.map { it.toDomain() } }
        return e_2(single, toDomain, 2)
    }

}
