package m2

import android.content.Context
import android.database.Cursor
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.room.RoomDatabase
import androidx.room.util.query as roomQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Static helpers under one shrunk name: [i] is Room's DBUtil.query and [e] is
 * AppCompatResources.getDrawable.
 */
object a_2 {

    /** Runs [query] on [database]; with [maybeCopy] the rows are first copied into memory. */
    @JvmStatic
    fun i(database: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        roomQuery(database, query, maybeCopy, null)

    /** The drawable [resId], inflated with [context]'s theme. */
    @JvmStatic
    fun e(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}
