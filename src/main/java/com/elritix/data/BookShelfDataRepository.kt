/*
 * Builds the Rx streams behind the book shelf: cloud sync in both directions, recommendation
 * feedback, shelf grades, adding a book to a folder and watching the default folder. Each method
 * takes the network service, settings or database from the shared CoreStore and chains that source
 * through library operators. The steps are passed in as RxFunctionAdapter wrappers, and each
 * wrapper's kind fixes the type its result is cast to.
 */
package com.elritix.data

import com.google.common.base.l_2
import com.elritix.common.network.model.MessageModel
import com.elritix.common.transform.SingleErrorResolver
import com.elritix.data.database.AppDatabase
import com.elritix.data.database.AppDatabase_Impl
import com.elritix.data.network.model.ShelfGradeBookModel
import data.converter.t1_2
import io.reactivex.schedulers.Schedulers
import repository.BookShelfStore
import roomquery.QueryCallable

class BookShelfDataRepository(val coreStore: CoreStore) : BookShelfStore {


    /**
     * The String? userId goes only to pushCloudAction; the shelves read are those of the store's
     * Int userId, which is 0 while signed out.
     */
    fun pushCloudBookShelfAllWithResponse(userId: String?) = run {
        val store = coreStore
        val settings = store.settings
        // The key is per user, so user 42 reads "uer_is_migration:42", with false when it is
        // unset; the flag is read once here and captured by pushCloudAction.
        val migration = settings.j("uer_is_migration:${store.userId}", false)
        val databaseStore = store.database
        val currentUserId = store.userId

        // Single.just takes a value that is already computed, so the DAO query and t1_2.e0 run
        // now, on the calling thread, and shelf changes made after this call are not seen.
        val shelves = io.reactivex.Single.just(
            t1_2.e0((databaseStore.provider.b as AppDatabase).bookShelfDao().getAllClean(currentUserId))
        )
        // Kind 18 has its own Boolean cast in test; through apply it would fall to the
        // ShelfBookDetail cast.
        val filtered = io.reactivex.internal.operators.maybe.c_2(shelves, RxFunctionAdapter(18, pushCloudMapper))
        // Kind 19 casts pushCloudAction's result to SingleSource.
        val uploaded = io.reactivex.internal.operators.maybe.f(
            filtered,
            RxFunctionAdapter(19, pushCloudAction(this, migration, userId))
        )
        // The resolver's result is cast to Single, so resolve must return one for this input.
        val resolved = SingleErrorResolver().resolve(uploaded) as io.reactivex.Single<*>
        io.reactivex.internal.operators.single.f(resolved, RxFunctionAdapter(20, pushCloudCompletion(this)))
    }

    fun pullCloudBookShelfAllWithResponse(userId: Int, timestamp: String?) =
        coreStore.run {
            // pullCloud yields the raw ResponseBody, which pullCloudMapper (kind 6) must turn into
            // a CloudBookDataModel.
            val response: io.reactivex.Single<okhttp3.ResponseBody> = network.service.pullCloud(userId, timestamp)
            val mapped = io.reactivex.internal.operators.single.e_2(
                response,
                RxFunctionAdapter(6, pullCloudMapper(this@BookShelfDataRepository)),
                2
            )
            val transformed = l_2.r(mapped) as io.reactivex.Single<*>
            // The timestamp is passed again to the final step, whose kind 14 result is cast to
            // sf.c_2.
            io.reactivex.internal.operators.single.f(
                transformed,
                RxFunctionAdapter(14, pullCloudAction(this@BookShelfDataRepository, timestamp))
            )
        }

    fun markUnlikeRecommendBook(id: Int) = coreStore.run {
        val remote = network
        // The value of settings.k() is sent as the second argument of the unlike request.
        val key = settings.k()
        val result: io.reactivex.Single<MessageModel> = remote.service.markUnlike(id, key)
        // Kind 9 requires markUnlikeMapper to return a BookReportInfo.
        io.reactivex.internal.operators.single.e_2(result, RxFunctionAdapter(9, markUnlikeMapper), 2)
    }


    fun getShelfGradeBook() = coreStore.run {
        val remote = network
        val key = settings.k()
        val grades: io.reactivex.Single<Map<String, List<ShelfGradeBookModel>>> = remote.service.shelfGrade(key)
        // The same Single is passed to l_2.s as both arguments.
        val transformed = l_2.s(grades, grades) as io.reactivex.Single<*>
        // Kind 8 casts shelfGradeMapper's output to List.
        io.reactivex.internal.operators.single.e_2(transformed, RxFunctionAdapter(8, shelfGradeMapper), 2)
    }

    fun addToLibrary(bookId: Int, folderName: String) = run {
        val callable = RepositoryCallable(this, bookId, 2, false)
        // Schedulers.io() is handed to i on the Single built from the callable.
        val saved = io.reactivex.internal.operators.single.b_2(callable, 1).i(Schedulers.io())
        // Kind 21 expects a SingleSource, and unlike the other e_2 calls the last argument here is
        // 0.
        val folder = io.reactivex.internal.operators.single.e_2(
            saved,
            RxFunctionAdapter(21, addToLibraryMapper(this)),
            0
        )
        val resolved = SingleErrorResolver().resolve(folder) as io.reactivex.Single<*>
        // Kind 22 has no branch in apply, so used as a function it must yield ShelfBookDetail;
        // through accept its result is dropped.
        val notified = io.reactivex.internal.operators.single.d_2(
            resolved,
            RxFunctionAdapter(22, addToLibraryAction(this, folderName)),
            1
        )
        // The completion step captures both bookId and folderName, and its kind 7 result is cast
        // to sf.c_2.
        io.reactivex.internal.operators.single.f(
            notified,
            RxFunctionAdapter(7, addToLibraryCompletion(this, bookId, folderName))
        )
    }


    fun getDefaultFolder() = coreStore.run {
        val databaseStore = database
        val currentUserId = userId
        val dao = (databaseStore.provider.b as AppDatabase).bookShelfDao()
        // The query has one bind argument, and top == 2 keeps only the rows whose top column
        // equals 2.
        val query = androidx.room.x_2.c(1, "select * from book_shelf where userId=? and top == 2")
        // Room bind indexes start at 1; while signed out userId is 0, so only rows stored with
        // userId 0 match.
        query.E(1, currentUserId.toLong())
        val tables = arrayOf("book_shelf")
        val callable = QueryCallable(dao, 9, query)
        val shelves = androidx.room.c0_2.a(dao.db as AppDatabase_Impl, tables, callable)
        // Kind 15 casts defaultFolderMapper's output to ChapterDetailInfo.
        io.reactivex.internal.operators.flowable.q0(shelves, RxFunctionAdapter(15, defaultFolderMapper), 1)
    }

}
