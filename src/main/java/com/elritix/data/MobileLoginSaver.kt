/*
 * Converts an AuthModel with BookMapper, passing 0 as the second argument, and inserts the result
 * through the repository's auth DAO.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel
import mapper.BookMapper
import kotlin.Unit
import kotlin.jvm.functions.Function1

private class MobileLoginSaver(private val repository: AuthDataRepository) :
    Function1<AuthModel, Unit> {
    override fun invoke(model: AuthModel) {
        repository.dataManager.authDao.insertAuth(BookMapper.toAuthEntity(model, 0))
    }
}
