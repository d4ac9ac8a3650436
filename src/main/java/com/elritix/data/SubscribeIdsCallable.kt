/*
 * Chooses how to watch one user's subscription for a book, then returns that stream. A first,
 * one-off query reads the entire flag for the user and book, limited to one row. When the flag is
 * set, the returned Flowable is built on a query for entire and mapped with rxSubscribeIdsEntire.
 * Otherwise it is built on a query for chapterId and mapped with rxSubscribeIdsChapters. Both
 * streams are registered against the subscribe table and use the same two bound values.
 */
package com.elritix.data

import com.elritix.data.database.AppDatabase
import com.elritix.data.database.AppDatabase_Impl
import dao.SubscribeQueryCallable
import roomutil.DbUtil
import java.util.concurrent.Callable

class SubscribeIdsCallable(@JvmField val repository: BookDataRepository, @JvmField val bookId: Int) :
  Callable<Any> {
  override fun call(): Any {
    val repo = repository
    // The book id is widened to Long once and reused for all three queries.
    val bookId = bookId.toLong()
    val checkStore = repo.coreStore
    val checkDatabase = checkStore.database
    val checkUserId = checkStore.getUserId()
    val checkDao = (checkDatabase.holder.database as AppDatabase).subscribeDao()
    val entireQuery = androidx.room.x_2.c(2, "select entire from subscribe where userId=? and bookId=? limit 1")
    // Placeholder 1 takes the user id and placeholder 2 takes the book id.
    entireQuery.E(1, checkUserId.toLong())
    entireQuery.E(2, bookId)
    val checkDb = checkDao.database as AppDatabase_Impl
    checkDb.b()
    var isEntire = false
    val cursor = DbUtil.query(checkDb, entireQuery, false)
    try {
      // No row leaves isEntire false, as does a stored entire of 0. A row holding 1 sets it to
      // true.
      if (cursor.moveToFirst() && cursor.getInt(0) != 0) {
        isEntire = true
      }
    } finally {
      // The cursor is closed and the query released through d even if reading the row throws.
      cursor.close()
      entireQuery.d()
    }
    // The user id is read from the store again here and not reused from the check above.
    val store = repo.coreStore
    // A whole-book subscription is watched through its entire flag, otherwise through the subscribed chapter ids
    return if (isEntire) {
      val database = store.database
      val userId = store.getUserId()
      val dao = (database.holder.database as AppDatabase).subscribeDao()
      // This query has no limit, unlike the check, so every matching row feeds the stream.
      val query = androidx.room.x_2.c(2, "select entire from subscribe where userId=? and bookId=?")
      query.E(1, userId.toLong())
      query.E(2, bookId)
      // The SubscribeQueryCallable gets 1 for the entire query and 0 for the chapterId query.
      val flowable = androidx.room.c0_2.a(dao.database as AppDatabase_Impl, arrayOf("subscribe"), SubscribeQueryCallable(dao, query, 1))
      io.reactivex.internal.operators.flowable.q0(flowable, Function1Wrapper(23, repo.rxSubscribeIdsEntire), 1)
    } else {
      val database = store.database
      val userId = store.getUserId()
      val dao = (database.holder.database as AppDatabase).subscribeDao()
      val query = androidx.room.x_2.c(2, "select chapterId from subscribe where userId=? and bookId=?")
      query.E(1, userId.toLong())
      query.E(2, bookId)
      val flowable = androidx.room.c0_2.a(dao.database as AppDatabase_Impl, arrayOf("subscribe"), SubscribeQueryCallable(dao, query, 0))
      io.reactivex.internal.operators.flowable.q0(flowable, Function1Wrapper(24, repo.rxSubscribeIdsChapters), 1)
    }
  }
}
