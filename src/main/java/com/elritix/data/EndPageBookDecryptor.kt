/*
 * For each chapter, passes the book id, the chapter id and the current content to contentBytes.
 * The returned bytes are turned into a String using UTF-8, which is Kotlin's default, and decode's
 * result is written back. The same model instance is returned, now mutated.
 */
package com.elritix.data

import com.elritix.data.network.model.EndPageBookModel
import crypto.ChapterStatusText

internal object EndPageBookDecryptor : (EndPageBookModel) -> EndPageBookModel {
    override fun invoke(book: EndPageBookModel): EndPageBookModel {
        // Decrypts each chapter's content in place
        book.chapters.forEach { chapter ->
            chapter.content = ChapterStatusText.decode(
                String(
                    ChapterStatusText.contentBytes(
                        book.id,
                        chapter.chapterId,
                        chapter.content
                    )
                )
            )
        }
        return book
    }
}
