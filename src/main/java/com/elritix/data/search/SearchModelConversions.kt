package com.elritix.data.search

import book.model.FilterTagItem
import book.model.IsVipBook
import book.model.SearchBook
import book.model.SearchFilter
import book.model.SortItem
import book.model.StatusItem
import com.elritix.data.search.network.model.SearchBookModel
import com.elritix.data.search.network.model.SearchFilterModel
import image.ImageMapper

/*
 * Conversions of the search module's answers to the models the search screens show.
 */

/** A book of the search results; fields pass through one to one, the cover as an image. */
internal fun SearchBookModel.toSearchBook() = SearchBook(
    id,
    sectionId,
    name,
    authorName,
    label,
    tags,
    intro,
    bookTag,
    wordCount,
    status,
    className,
    subclassName,
    cover?.let { ImageMapper.toImage(it) },
    bookScore,
    totalPv,
    vipBookLabel,
    sourceTotalPv,
    length,
    traceId
)

/** The filters of the search page, in the server's order within each group. */
internal fun SearchFilterModel.toSearchFilter() = SearchFilter(
    tags.mapTo(ArrayList<Any>()) { FilterTagItem(it.name, it.id) },
    status.mapTo(ArrayList<Any>()) { StatusItem(it.statusId, it.statusName) },
    sort.mapTo(ArrayList<Any>()) { SortItem(it.id, it.code, it.name) },
    isVipBook.mapTo(ArrayList<Any>()) { IsVipBook(it.vipBook, it.valueName) }
)
