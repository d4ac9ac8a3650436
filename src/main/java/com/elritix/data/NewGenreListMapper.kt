/*
 * Rebuilds the two-level genre structure for the domain. Each group keeps its title, and each item
 * is copied field by field into a NewGenreItem, preserving order at both levels; empty groups or
 * empty item lists stay empty.
 */
package com.elritix.data

import com.elritix.data.network.model.NewGenreListModel
import app.bookstore.model.NewGenreGroup
import app.bookstore.model.NewGenreItem
import app.bookstore.model.NewGenreList

internal object NewGenreListMapper : (NewGenreListModel) -> NewGenreList {
    override fun invoke(it: NewGenreListModel): NewGenreList {
        return NewGenreList(
            groups = it.groups.map { group ->
                NewGenreGroup(
                    title = group.title,
                    items = group.items.map { item ->
                        NewGenreItem(id = item.id, name = item.name, cover = item.cover, count = item.count)
                    }
                )
            }
        )
    }
}
