/*
 * Describes one shelf book: ids, name, cover Image, badge text and color, and group id.
 */
package app.bookstore.model

import com.elritix.domain.model.Image

data class ShelfGradeBook(
    val bookId: Int,
    val bookName: String,
    val sectionId: Int,
    val bookCover: Image,
    val badgeText: String,
    val badgeColor: String,
    val groupId: Int
)
