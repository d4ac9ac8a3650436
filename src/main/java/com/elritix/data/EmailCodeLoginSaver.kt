/*
 * Persists a received AuthModel by converting it with BookMapper and inserting the entity through
 * the repository's auth DAO.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel
import mapper.BookMapper
import kotlin.Unit
import kotlin.jvm.functions.Function1

private class EmailCodeLoginSaver(private val repository: AuthDataRepository) :
    Function1<AuthModel, Unit> {
    override fun invoke(model: AuthModel) {
        // The second argument here is 6, while the other savers shown pass 0.
        repository.dataManager.authDao.insertAuth(BookMapper.toAuthEntity(model, 6))
    }
}
