package app.ui.readlog

/**
 * One cell of the bookshelf grid as the view model keeps it: a book read lately, a book the shelf
 * recommends ([isRecommend]), or the trailing "add" cell ([addType]) that leads to the store.
 * [bookInfo] is null only for the add cell.
 */
open class ReadLog(
    val addType: Boolean = false,
    val isRecommend: Boolean = false
) {
    var bookInfo: BookInfoWithExtension? = null

    /** The adapter's row for this cell; the book and its extension travel along. */
    fun toEntity(): BookShelfEntity {
        val entity = BookShelfEntity(addType, isRecommend)
        entity.bookInfo = bookInfo
        entity.bookAndExtension = bookInfo?.toBookAndExtension()
        return entity
    }

    override fun toString(): String {
        return "ReadLog(addType=$addType, isRecommend=$isRecommend, bookInfo=$bookInfo)"
    }
}
