package com.elritix.data.useraction

import app.EvbetorApp
import com.elritix.common.network.ApiClient
import com.elritix.data.database.DatabaseMigration
import com.elritix.data.useraction.database.AppDatabase
import entity.ShowTimeEntity
import service.ActionService

/**
 * The user-action dialog module's store: the database "<package name>.user.action.db" of when
 * dialogs were shown ([db], reached as [dispatcher]) and the dialog endpoints ([api], reached as
 * [provider]).
 */
class PopupHolder(context: EvbetorApp, client: ApiClient) {

    val db: AppDatabase = androidx.room.c0_2.b(
        context,
        context.packageName + ".user.action.db",
        AppDatabase::class.java
    ).let {
        it.a(DatabaseMigration(2, 3, 28))
        it.c()
        it.b() as AppDatabase
    }

    val api: ActionService = client.createService(ActionService::class.java)

    val dispatcher: PopupHolder
        get() = this

    val provider: PopupHolder
        get() = this

    /**
     * Records when the float dialog was shown to [userId]. A [showTime] of 0 only adds a row for
     * a user who has none; any other time replaces the user's row.
     */
    fun updateShowTime(userId: Int, showTime: Int) {
        if (showTime == 0) {
            val exists = db.query("select * from user_action_show_time where id=?", arrayOf<Any?>(userId)).use {
                it.moveToFirst()
            }
            if (!exists) {
                db.showTimeDao().insert(ShowTimeEntity(userId, 0, false))
            }
        } else {
            db.showTimeDao().insert(ShowTimeEntity(userId, showTime, false))
        }
    }
}
