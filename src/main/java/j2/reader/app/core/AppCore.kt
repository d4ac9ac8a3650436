package j2.reader.app.core

import com.elritix.data.BookDataRepository
import com.elritix.data.CoreStore
import com.elritix.data.database.UserDao
import com.evbetor.app.injection.RepositoryProvider

/**
 * The older code's name for the app's stores: the core store and the signed-in user, as
 * [RepositoryProvider] holds them.
 */
object AppCore {

    val coreStore: CoreStore
        get() = RepositoryProvider.coreStore

    /** The signed-in user's id, 0 while signed out. */
    fun userId(): Int = RepositoryProvider.getUserId()

    /** The books of the signed-in user (shelf, reading history), as [RepositoryProvider] gives them. */
    fun repository(): BookDataRepository = RepositoryProvider.provideBookshelfRepository()

    /** The signed-in user's table; its currentUser() is null while signed out. */
    fun userRepository(): UserDao = coreStore.database.appDatabase.userDao()
}
