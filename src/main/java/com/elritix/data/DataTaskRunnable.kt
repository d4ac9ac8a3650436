/*
 * Runs one small local-data job as an Action, with seed choosing the job and owner and argument
 * cast to whatever that job needs. The jobs rename the stored user, add or remove a search
 * keyword, remove books from the collection or the read history, or push subscribed chapter ids to
 * a view model. The database writes share one shape: a call on the database, then the statement,
 * with one call made only on success and another in a finally block. If owner or argument does not
 * match the type its seed expects, the cast throws before any work is done.
 */
package com.elritix.data

import androidx.collection.ArraySet
import com.evbetor.app.injection.Injection
import com.elritix.data.cache.CacheClient
import com.elritix.data.database.AppDatabase
import com.elritix.data.database.AppDatabase_Impl
import com.elritix.data.network.model.BookAndExtensionModel
import com.elritix.data.search.database.AppDataBase
import com.elritix.data.search.database.AppDataBase_Impl
import dao.BookDeleteStatement
import dao.KeywordDeleteStatement
import dbadapter.EntityInsertAdapter
import app.ui.collect.CollectViewModel
import app.ui.readlog.BookShelfViewModel
import app.ui.search.SearchKeywordViewModel
import app.ui.search.SearchViewModel
import app.ui.subscribe.SubscribeViewModel
import functions.Action
import json.ListCodec
import local.SearchLocalSource
import provider.DatabaseHolder
import searchentity.KeywordEntity

/**
 * For seed 1 the roles are swapped: owner holds the book ids and argument holds the view model.
 */
class DataTaskRunnable(@JvmField val owner: Any, @JvmField val seed: Int, @JvmField val argument: Any) : Action {
  override fun run() {
    when (seed) {
      0 -> {
        // Stores the new nick on the signed-in user
        val nick = argument as String
        val userRepo = owner as UserRepository
        val database = userRepo.coreStore.database

        val userDao = (database.holder.database as AppDatabase).userDao()
        val user = userDao.getUser()
        // With no stored user nothing is written and no error is raised.
        if (user != null) {
          user.nick = nick
          userDao.updateUser(user)
        }
      }

      4 -> {
        // Saves the keyword to the search history
        val viewModel = owner as SearchKeywordViewModel
        val keyword = argument as String
        val local = viewModel.searchRepository.store.local as SearchLocalSource
        val keywordDao = ((local.holder as DatabaseHolder).database as AppDataBase).keywordDao()
        // Only the keyword is set on the new entity, so every other field keeps its default.
        val entity = KeywordEntity()
        entity.keyword = keyword
        val db = keywordDao.database as AppDataBase_Impl
        db.b()
        db.c()
        // p is reached only when the insert returns normally, while k in the finally block runs on
        // both paths.
        try {
          (keywordDao.insertAdapter as EntityInsertAdapter).insert(entity)
          db.p()
        } finally {
          db.k()
        }
      }

      1 -> {
        val list = argument as CollectViewModel
        val bookIds = owner as Set<Int>
        // Each id gets its own updateBookShelf call with 1 and then its own delete, and an empty
        // set does nothing.
        for (bookId in bookIds) {
          val store = list.bookRepo.coreStore
          val database = store.database
          val userId = store.getUserId()
          database.updateBookShelf(userId, bookId, 1)
          val bookDao = (database.holder.database as AppDatabase).bookDao()
          val db = bookDao.database as AppDatabase_Impl
          db.b()
          val deleteStatement = bookDao.collectDeleteStatement as BookDeleteStatement
          val statement = deleteStatement.a()
          // The binding positions follow the placeholders: position 1 is the book id and position
          // 2 is the user id.
          statement.bindLong(1, bookId.toLong())
          statement.bindLong(2, userId.toLong())
          try {
            db.c()
            try {
              statement.executeUpdateDelete()
              db.p()
            } finally {
              db.k()
            }
          } finally {
            // The statement goes back through d in the outer finally, after the inner k, whether
            // or not the delete throws.
            deleteStatement.d(statement)
          }
        }
      }


      else -> {

        // Seeds 3 and 2 are tested here in turn, and any other unmatched seed falls through to the
        // subscribe branch.
        if (seed == 3) {
          // Removes the keyword from the search history
          val searchRepository = (owner as SearchViewModel).searchRepository
          val keyword = argument as String
          val local = searchRepository.store.local as SearchLocalSource
          val keywordDao = ((local.holder as DatabaseHolder).database as AppDataBase).keywordDao()
          val db = keywordDao.database as AppDataBase_Impl
          db.b()
          val deleteStatement = keywordDao.deleteStatement as KeywordDeleteStatement
          val statement = deleteStatement.a()
          statement.bindString(1, keyword)
          try {
            db.c()
            try {
              statement.executeUpdateDelete()
              db.p()
            } finally {
              db.k()
            }
          } finally {
            deleteStatement.d(statement)
          }
        } else {
          if (seed == 2) {
            val w = owner as BookShelfViewModel
            val ids = argument as ArraySet<Int>
            val readHistoryRepository = w.readHistoryRepository
            // This user id comes from Injection, while the deletes below take theirs from the
            // store.
            val currentUserId = Injection.userId()
            val settings = readHistoryRepository.coreStore.settings
            // For user 7 the key is "init_read_history_7", and the same key is built again below
            // when writing.
            val cached = settings.i("init_read_history_$currentUserId")
            // Drops the removed books from the cached initial read history
            if (cached.isNotBlank()) {
              val cacheClient = settings.b as CacheClient
              val history = ListCodec.decodeList(cacheClient.moshi(), BookAndExtensionModel::class.java, cached)
              // A null or empty decoded list leaves the cache untouched. If filtering removes
              // every entry, an empty list is still encoded and written.
              if (!history.isNullOrEmpty()) {
                // With cached book ids [3, 5, 9] and ids {5}, the list written back is [3, 9].
                val remaining = history.filter { !ids.contains(it.book.id) }
                val key = "init_read_history_$currentUserId"
                val encoded = ListCodec.encodeList(cacheClient.moshi(), BookAndExtensionModel::class.java, remaining)
                settings.t(key, encoded)
              }
            }
            for (bookId in ids) {
              val store = w.bookRepository.coreStore
              val database = store.database
              val userId = store.getUserId()
              // Read history is updated with -1 and -1 before the read-log row is deleted.
              database.updateReadHistory(userId, bookId, -1, -1)
              val bookDao = (database.holder.database as AppDatabase).bookDao()
              val db = bookDao.database as AppDatabase_Impl
              db.b()
              val deleteStatement = bookDao.readLogDeleteStatement as BookDeleteStatement
              val statement = deleteStatement.a()
              statement.bindLong(1, bookId.toLong())
              statement.bindLong(2, userId.toLong())
              try {
                db.c()
                try {
                  statement.executeUpdateDelete()
                  db.p()
                } finally {
                  db.k()
                }
              } finally {
                deleteStatement.d(statement)
              }
            }
            // refresh is called once, after every id has been handled.
            w.refresh()
          } else {
            val viewModel = owner as SubscribeViewModel
            val subList = argument as IntArray
            // Any seed other than 0 to 4 ends here, and argument must then be an IntArray.
            viewModel.subscribedChapters.onNext(subList)
          }
        }
      }

    }

  }
}
