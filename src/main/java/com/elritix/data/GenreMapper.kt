/*
 * Maps genre models to Genre values, copying id, name, cover and description and giving every item
 * the sectionId supplied at construction.
 */
package com.elritix.data

import com.elritix.data.network.model.GenreModel
import app.bookstore.model.Genre

internal class GenreMapper(private val sectionId: Int) : (List<GenreModel>) -> List<Genre> {
    override fun invoke(it: List<GenreModel>): List<Genre> {
        return it.map { genre ->
            Genre(
                genre.id,
                genre.name,
                sectionId,
                genre.cover,
                genre.description
            )
        }
    }
}
