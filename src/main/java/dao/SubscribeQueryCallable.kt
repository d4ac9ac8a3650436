package dao

import androidx.room.util.query as roomQuery
import androidx.room.x_2
import com.elritix.data.database.SubscribeDao
import java.util.concurrent.Callable

/**
 * Reads the first column of each row of a `subscribe` query: [tag] 1 reads the `entire` flags as
 * booleans, 0 the chapter ids. The query goes back to the pool when this callable is collected.
 */
class SubscribeQueryCallable(
    private val dao: SubscribeDao,
    private val query: x_2,
    private val tag: Int,
) : Callable<List<Any>> {

    override fun call(): List<Any> {
        val cursor = roomQuery(dao.database, query, false, null)
        try {
            val result = ArrayList<Any>(cursor.count)
            while (cursor.moveToNext()) {
                if (tag == 1) {
                    result.add(cursor.getInt(0) != 0)
                } else {
                    result.add(cursor.getInt(0))
                }
            }
            return result
        } finally {
            cursor.close()
        }
    }

    protected fun finalize() {
        query.d()
    }
}
