package dao

import androidx.room.RoomDatabase

/** Removes one keyword (the first argument) from the search keyword history. */
class KeywordDeleteStatement(database: RoomDatabase) :
    BookDeleteStatement(database, "DELETE FROM search_keyword_history WHERE keyword = ?")
