/*
 * Calls notifyBalanceRefresh on the core store first, then saves the given chapter ids for this
 * book under the current user's id.
 */
package com.elritix.data

import functions.Action

class SubscribeIdsUpdateTask(@JvmField val repository: BookDataRepository, @JvmField val bookId: Int, @JvmField val ids: IntArray) : Action {
    override fun run() {
        val repo = repository
        val ids = ids
        repo.coreStore.notifyBalanceRefresh()
        val store = repo.coreStore
        store.database.saveSubscribeIds(ids, store.getUserId(), bookId)
    }

}
