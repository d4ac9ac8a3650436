/*
 * Signs the user out: userId 0 makes BalanceRefreshSubscriber return false, token and user info
 * are nulled, the network gets an empty token, the user table is cleared and balance refreshing
 * stops.
 */
package com.elritix.data

import com.elritix.data.database.AppDatabase
import app.bookstore.model.BookReportInfo

internal class UpTokenExpired(private val store: CoreStore) : (Any) -> Unit {

    override fun invoke(releaseInfo: Any) {
        //reset user info
        store.userId = 0
        store.userInfo = null

        //reset token
        store.token = null
        store.network.updateToken("")
        (store.localSource.provider.database as AppDatabase).userDao().clear()

        //reset balance refreshing
        store.balanceRefreshing = false
    }
}
