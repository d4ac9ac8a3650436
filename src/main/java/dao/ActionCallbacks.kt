package dao

import com.elritix.data.comment.database.AppDatabase

/** The comment database's DAO, over its `comment_like` table. */
class ActionCallbacks(@JvmField val database: AppDatabase)
