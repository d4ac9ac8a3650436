package com.elritix.data

import app.bookstore.model.Book
import com.elritix.data.network.model.SearchBookModel
import image.ImageMapper

/**
 * A book of the search results as the book lists show it: names, cover, categories, state and
 * size pass through; the tag line becomes the tags, the last chapter the latest chapter.
 */
internal fun SearchBookModel.toDomain(): Book = Book(
    id = id,
    name = name,
    author = author,
    intro = intro,
    cover = cover?.let { ImageMapper.toImage(it) },
    categoryName = category,
    subcategoryName = subcategory,
    status = status,
    wordCount = wordCount,
    tags = tag,
    latestChapter = lastChapter,
    updateTime = updateTime,
    remark = label
)
