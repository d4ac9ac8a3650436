/*
 * Copies a chapter's author note fields (chapter id, author, text and update time) from the
 * network model into the app model.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterAuthorWordModel
import app.bookstore.model.ChapterAuthorWord

object ChapterAuthorWordMapper : (ChapterAuthorWordModel) -> ChapterAuthorWord {

    override operator fun invoke(it: ChapterAuthorWordModel) = it.run {
        ChapterAuthorWord(chapterId, author, text, updateTime)
    }
}
