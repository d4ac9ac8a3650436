/*
 * Wraps the local user-action table and the remote dialog API behind Rx types: network calls pass
 * through ExceptionTransform before mapping into me models, while show-time reads stream from the
 * database on the io scheduler.
 */
package com.elritix.data.useraction

import com.elritix.common.transform.ExceptionTransform
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import me.PageDetail
import me.PageStats
import me.UserActionDialogData

class UserActionDialogDataRepository(private val store: PopupHolder) {
    fun clearShowTimes(clearAll: Boolean) {
        val database = store.dispatcher.db
        if (clearAll) {
            database.userActionDao().deleteAll()
        } else {
            // Cutoff is current epoch seconds minus 30 days (2,592,000 s), narrowed to Int for the
            // DAO.
            database.userActionDao().clear((System.currentTimeMillis() / 1000 - 30 * 24 * 60 * 60).toInt())
        }
    }

    fun getUserActionDialogData(): Single<UserActionDialogData> {
        return store.provider.api.getUserActionDialogData()
            .compose(ExceptionTransform.singleToSingle())
            .map { it.toUserActionDialogData() }
    }

    fun getUserActionDialogPageData(popPosition: String): Single<Map<String, PageDetail>> {
        return store.provider.api.getUserActionDialogPageData(popPosition)
            .compose(ExceptionTransform.singleToSingle())
            .map { it.mapValues { (_, v) -> v.toPageDetail() }.toMutableMap() }
    }

    fun getUserActionDialogPageShowTime(id:Int): Flowable<PageStats> {
        return store.dispatcher.db.userActionDao().getShowTime(id)
            .doOnSubscribe {
                // Runs on every subscription, on the io thread because subscribeOn sits
                // downstream, before any row is emitted.
                store.dispatcher.updateShowTime(id,0)
            }
            .map { PageStats().apply {
                popPosition=it.popPosition
                date=it.date
                pages= it.pages
            } }
            .subscribeOn(Schedulers.io())
    }
}
