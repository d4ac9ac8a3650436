package shelf

/**
 * 书架上的条目：书籍或文件夹。A folder has a folderId and no positive bookId; a book inside a
 * folder carries the folder's id. originUtime is the last change time sent when syncing.
 */
data class BookShelfItem(
    val entryId: String = "",
    val folderId: String = "",
    val bookId: Int = 0,
    val bookName: String = "",
    val order: Int = 0,
    val originUtime: Long = 0L,
    val sortOrder: Int = 0,
    val pinState: Int = 0,
)
