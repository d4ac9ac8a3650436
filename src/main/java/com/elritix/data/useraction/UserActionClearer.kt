package com.elritix.data.useraction

import io.reactivex.Flowable
import io.reactivex.Single
import me.PageDetail
import me.PageStats
import me.UserActionDialogData

/**
 * The user-action dialog repository under the names its view model, activities and workers use:
 * it loads the dialog data and a page's details, reads a dialog's show record and clears the
 * recorded show times, handing each call to a [UserActionDialogDataRepository] over [store].
 */
class UserActionClearer(val store: PopupHolder) {
    private val repository = UserActionDialogDataRepository(store)

    /** The data source the repository works over; its [store] writes the show times. */
    val dataSource: UserActionClearer
        get() = this

    /** All dialogs of the user, fetched from the server. */
    val userActionDialogData: Single<UserActionDialogData>
        get() = repository.getUserActionDialogData()

    /** Fetches the dialogs of [page], keyed by the action that shows them. */
    fun requestPageDetails(page: String): Single<Map<String, PageDetail>> =
        repository.getUserActionDialogPageData(page)

    /** The show record of dialog [id]. */
    fun getPageStats(id: Int): Flowable<PageStats> = repository.getUserActionDialogPageShowTime(id)

    /** Clears every recorded show time when [clearAll], else those older than 30 days. */
    fun clearShowTimes(clearAll: Boolean) = repository.clearShowTimes(clearAll)

    /** Records that dialog [id] was shown at [showTime] (epoch seconds). */
    fun updateShowTime(id: Int, showTime: Int) = store.dispatcher.updateShowTime(id, showTime)
}
