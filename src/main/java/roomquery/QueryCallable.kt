package roomquery

import androidx.room.x_2
import com.elritix.data.database.BookShelfDao
import com.elritix.data.database.BookmarkDao
import java.util.concurrent.Callable

/**
 * Runs [query] through a DAO and returns its rows: [tag] 9 reads `book_shelf` rows with a
 * BookShelfDao, 10 `bookmark` rows with a BookmarkDao. The query goes back to the pool when this
 * callable is collected.
 */
class QueryCallable(private val dao: Any, private val tag: Int, private val query: x_2) : Callable<List<Any>> {

    override fun call(): List<Any> = when (tag) {
        9 -> (dao as BookShelfDao).query(query)
        else -> (dao as BookmarkDao).query(query)
    }

    protected fun finalize() {
        query.d()
    }
}
