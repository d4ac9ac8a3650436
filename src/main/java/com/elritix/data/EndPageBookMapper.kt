/*
 * Converts an end-page book network model into an EndPageBook. Scalar fields are copied under
 * their own names, an optional cover is turned into an image through toImage, and chapters are
 * rebuilt as chapter id, name and content. The comma-separated tag string becomes a list.
 */
package com.elritix.data

import com.elritix.data.network.model.EndPageBookModel
import app.bookstore.model.EndPageBook
import app.bookstore.model.EndPageChapter
import mapping.toImage

internal object EndPageBookMapper : (EndPageBookModel) -> EndPageBook {
    override fun invoke(it: EndPageBookModel): EndPageBook {
        // A null cover stays null. Chapter content is copied exactly as it stands on the model.
        // tags uses split with no trimming, so "a,b" gives ["a", "b"] while "a, b" gives ["a", "
        // b"].
        return EndPageBook(
            bid = it.id,
            categoryId = it.categoryId,
            name = it.name,
            cover = it.cover?.let { image -> image.toImage() },
            typeId = it.typeId,
            chapterCount = it.chapterCount,
            author = it.author,
            intro = it.intro,
            status = it.status,
            finished = it.finished,
            updateTime = it.updateTime,
            lastChapter = it.lastChapter,
            coverColor = it.coverColor,
            viewCount = it.viewCount,
            favoriteCount = it.favoriteCount,
            ratingCount = it.ratingCount,
            rank = it.rank,
            score = it.score,
            url = it.url,
            sort = it.sort,
            tagA = it.tagA,
            tagB = it.tagB,
            chapters = it.chapters.map { chapter ->
                EndPageChapter(
                    chapter.chapterId,
                    chapter.name,
                    chapter.content
                )
            },
            rating = it.rating,
            tags = it.tags.split(",")
        )
    }
}
