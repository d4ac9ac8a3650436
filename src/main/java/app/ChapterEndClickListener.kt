/*
 * Action whose run does one of three writes, chosen by type and done on the calling thread. Type 0
 * stamps a show time for id data in a UserActionStore. Type 1 passes data to an EndPageViewModel's
 * bookRepository.update. Any other type deletes a bookmark row using the bookmark DAO's shared
 * statement. viewModel must be the class that type expects, or the cast in run throws
 * ClassCastException.
 */
package app

import com.elritix.data.database.AppDatabase
import app.ui.DisposableOwner
import app.ui.reader.endpage.EndPageViewModel
import functions.Action
import group.deny.app.reader.BookReaderViewModel
import storage.UserActionStore

/**
 * The Long constructor narrows with toInt, so an id above Int.MAX_VALUE wraps; for example,
 * 2147483648 becomes -2147483648.
 */
class ChapterEndClickListener(
    val viewModel: DisposableOwner,
    val data: Int,
    val type: Int,
) : Action {
    /** For the bookmark delete (type 2): [id] is the bookmark's row id. */
    constructor(viewModel: DisposableOwner, id: Long, type: Int) : this(viewModel, id.toInt(), type)

    override fun run() {
        when (type) {
            0 -> {
                viewModel as UserActionViewModel
                // Whole seconds; for example, 5_999 ms becomes 5.
                val finishTime = (System.currentTimeMillis() / 1000L).toInt()
                (viewModel.repository.dataSource.store as UserActionStore).updateShowTime(data, finishTime)
            }

            1 -> {
                viewModel as EndPageViewModel
                viewModel.bookRepository.update(data)
            }

            else -> {
                // Reached for type 2 and for every other unlisted type.
                viewModel as BookReaderViewModel
                val dao = (viewModel.bookmarkRepository.dataSource.local.store.database as AppDatabase).bookmarkDao()
                val database = dao.database
                database.b()
                val sharedStatement = dao.sharedStatement
                val statement = sharedStatement.a()
                // data is bound as the statement's first parameter.
                statement.bindLong(1, data.toLong())
                try {
                    // runs the statement inside a transaction
                    database.c()
                    try {
                        // database.p runs only if the delete does not throw; database.k in the
                        // finally runs either way.
                        statement.executeUpdateDelete()
                        database.p()
                    } finally {
                        database.k()
                    }
                } finally {
                    // The statement is handed to sharedStatement.d even if database.c or the
                    // delete throws.
                    sharedStatement.d(statement)
                }
            }
        }
    }
}
