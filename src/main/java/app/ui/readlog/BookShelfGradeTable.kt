package app.ui.readlog

/**
 * The books the server recommends on the shelf, with the name of the group they were picked by.
 */
data class BookShelfGradeTable(
    val groupName: String,
    val books: MutableList<BookInfoWithExtension>
)
