/*
 * Serializes the books of a recommend model as a JSON list of BookAndExtensionModel pairs and
 * passes it to settings.t under a key for the current user. Each book is paired with a newly built
 * extension record.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.BookAndExtensionModel
import com.elritix.data.network.model.BookExtensionModel
import com.elritix.data.network.model.RecommendModel
import json.JsonUtils

internal class ReadLogWriter(private val repo: RecommendDataRepository) : (RecommendModel) -> Unit {
    override fun invoke(read: RecommendModel) {
        with(repo.store) {
            val user = userId
            // The key is init_read_history_ followed by the user id, so user 42 gets
            // init_read_history_42. The extension timestamp is in seconds, from currentTimeMillis
            // divided by 1000. Apart from the book id and the user, its values are fixed
            // constants.
            settings.t(
                "init_read_history_" + user,
                JsonUtils.toJson(
                    (settings.b as CacheClient).get5Serializer(), BookAndExtensionModel::class.java, read.books.map { book ->
                        BookAndExtensionModel(book, BookExtensionModel(
                            book.id, 0, 1, 0, "", System.currentTimeMillis() / 1000, false,
                            false, user, false, "", ""
                        ))
                    }.toList()
                )
            )
        }
    }

}
