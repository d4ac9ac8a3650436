/*
 * Runs as an RxJava Action that either flags the current user's shelf entry as deleted for sync
 * (type 0) or deletes the book row and its shelf row outright.
 */
package com.elritix.data

import io.reactivex.functions.Action

class RepositoryAction(
    val owner: BookDataRepository,
    val bookId: Int,
    val type: Int
) : Action{
    override fun run() {
        when (type){
            0 -> {
                with(owner){
                    coreStore.markShelfChanged()
                    coreStore.database.updateShelfSyncIsDelete(coreStore.userId(), bookId)
                }
            }
            else -> {
                with(owner){
                    val userId = coreStore.userId()
                    // Any non-zero type takes this path, removing local data without recording
                    // anything for sync.
                    coreStore.database.getBookDao().delete(bookId)
                    coreStore.database.deleteBookShelfByUser(bookId, userId)
                }
            }
        }
    }
}
